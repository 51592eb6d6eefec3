/*
 * Its AuthFailureError getter returns LeaderboardEntryNotFoundErrorType.type, which
 * NgpLeaderboardEntryOutcomeType uses as a union member.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class LeaderboardEntryNotFoundErrorTypeAlias {
  companion object JSONException {
    val AuthFailureError: ObjectType get() = LeaderboardEntryNotFoundErrorType.type
  }
}
