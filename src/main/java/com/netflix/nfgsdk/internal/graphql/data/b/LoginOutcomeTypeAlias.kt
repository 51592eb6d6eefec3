/*
 * AuthFailureError returns the LoginOutcomeType.type union, computed by a getter without storing
 * it.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.UnionType

class LoginOutcomeTypeAlias {
  companion object NoConnectionError {
    val AuthFailureError: UnionType get() = LoginOutcomeType.type
  }
}
