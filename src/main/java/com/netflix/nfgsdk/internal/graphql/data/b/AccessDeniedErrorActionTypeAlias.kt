/*
 * Forwards to AccessDeniedErrorAction.type through a getter and holds no value of its own.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.EnumType

class AccessDeniedErrorActionTypeAlias {
  companion object AuthFailureError {
    val AuthFailureError: EnumType get() = AccessDeniedErrorAction.type
  }
}
