/*
 * Describes the GraphQL union NGPLeaderboard_EntriesOutcome, whose value in a response is exactly
 * one of the two member object types listed below.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.UnionType

public class LeaderboardEntriesOutcomeType {
  public companion object {
    public val type: UnionType = UnionType(
      name = "NGPLeaderboard_EntriesOutcome",
      LeaderboardEntriesConnectionType.JSONException.ParseError,
      LeaderboardEntryNotFoundErrorType.type,
    )
  }
}
