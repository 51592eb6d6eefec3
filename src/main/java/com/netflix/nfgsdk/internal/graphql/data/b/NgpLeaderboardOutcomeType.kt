/*
 * Declares the NGPLeaderboard_Outcome union over two members. Both are taken from nested fields of
 * LeaderboardTypeAlias and NgpLeaderboardLeaderboardNotFoundErrorType.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.UnionType

class NgpLeaderboardOutcomeType {
  companion object {
    val type: UnionType = UnionType("NGPLeaderboard_Outcome", LeaderboardTypeAlias.AuthFailureError.AuthFailureError,
        NgpLeaderboardLeaderboardNotFoundErrorType.JSONException.JSONException)
  }
}
