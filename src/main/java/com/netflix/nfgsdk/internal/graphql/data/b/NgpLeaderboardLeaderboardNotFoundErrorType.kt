/*
 * Stores the ObjectType named NGPLeaderboard_LeaderboardNotFoundError, and the companion and the
 * field are both named JSONException.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class NgpLeaderboardLeaderboardNotFoundErrorType {
  companion object JSONException {
    val JSONException: ObjectType = ObjectType("NGPLeaderboard_LeaderboardNotFoundError")
  }
}
