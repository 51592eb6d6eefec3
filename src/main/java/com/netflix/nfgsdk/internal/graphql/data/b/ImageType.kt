/*
 * Holds two Apollo schema descriptors in companion objects, so callers read them without an
 * instance. One is the GraphQL object Image. The other is the union NGPLeaderboard_EntryOutcome,
 * whose members are taken from nested members of two other classes.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.UnionType

class ImageType {
  companion object {
    public val type: ObjectType = ObjectType("Image")
  }
}

class NgpLeaderboardEntryOutcomeType {
  companion object {
    /**
     * Leaderboard entry outcome union with NgpLeaderboardEntryType and LeaderboardEntryNotFoundErrorTypeAlias as its members.
     */
    public val type: UnionType = UnionType("NGPLeaderboard_EntryOutcome",
        NgpLeaderboardEntryType.JSONException.NoConnectionError, LeaderboardEntryNotFoundErrorTypeAlias.JSONException.AuthFailureError)
  }
}
