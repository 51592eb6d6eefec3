/*
 * Declares the NGPLogoutFailure object type, which is one member of the logout outcome union.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class NgpLogoutFailureType {
  companion object {
    val type: ObjectType = ObjectType("NGPLogoutFailure")
  }
}
