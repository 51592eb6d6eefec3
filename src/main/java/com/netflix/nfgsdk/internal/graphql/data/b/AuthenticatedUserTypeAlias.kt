/*
 * Exposes AuthenticatedUserType.type through a getter that rereads it on each access.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class AuthenticatedUserTypeAlias {
  companion object NetworkError {
    val AuthFailureError: ObjectType get() = AuthenticatedUserType.type
  }
}
