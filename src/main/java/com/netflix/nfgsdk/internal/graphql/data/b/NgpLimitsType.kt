/*
 * Declares the NGPLimits GraphQL object type descriptor, with no implemented interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class NgpLimitsType {
  companion object {
    val type: ObjectType = ObjectType("NGPLimits")
  }
}
