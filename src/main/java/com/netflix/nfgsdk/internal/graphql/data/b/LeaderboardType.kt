/*
 * Holds the Apollo schema descriptor for the GraphQL object type NGPLeaderboard.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

public class LeaderboardType {
  public companion object {
    public val type: ObjectType = ObjectType(
      name = "NGPLeaderboard"
    )
  }
}
