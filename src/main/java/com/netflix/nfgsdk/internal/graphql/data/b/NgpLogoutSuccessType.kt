/*
 * Declares the NGPLogoutSuccess object type, which is one member of the logout outcome union.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class NgpLogoutSuccessType {
  companion object {
    val type: ObjectType = ObjectType("NGPLogoutSuccess")
  }
}
