/*
 * Stores the ObjectType for NGPLeaderboard_EntriesConnection, created once during companion object
 * initialization.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class LeaderboardEntriesConnectionType {
  companion object JSONException {
    val ParseError: ObjectType = ObjectType("NGPLeaderboard_EntriesConnection")
  }
}
