/*
 * Exposes LoginFailureCause.type, an Apollo EnumType, through the ParseError getter on each read.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.EnumType

class LoginFailureCauseTypeAlias {
  companion object AuthFailureError {
    val ParseError: EnumType get() = LoginFailureCause.type
  }
}
