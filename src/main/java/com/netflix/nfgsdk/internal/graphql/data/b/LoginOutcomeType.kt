/*
 * Declares the LoginOutcome union, whose possible members are LoginSuccessType.type,
 * LoginFailureType.type and Tracked.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.UnionType

class LoginOutcomeType {
  companion object {
    val type: UnionType = UnionType("LoginOutcome", LoginSuccessType.type,
        LoginFailureType.type,
        Tracked.type)
  }
}
