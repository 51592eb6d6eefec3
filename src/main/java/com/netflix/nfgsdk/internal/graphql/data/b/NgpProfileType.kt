/*
 * Declares the NGPProfile GraphQL object type descriptor, which lists no implemented interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class NgpProfileType {
  companion object {
    val type: ObjectType = ObjectType("NGPProfile")
  }
}
