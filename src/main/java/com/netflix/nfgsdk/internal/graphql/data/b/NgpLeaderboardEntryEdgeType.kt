/*
 * Holds the ObjectType for NGPLeaderboard_EntryEdge in the JSONException field of companion
 * NoConnectionError.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class NgpLeaderboardEntryEdgeType {
  companion object NoConnectionError {
    val JSONException: ObjectType = ObjectType("NGPLeaderboard_EntryEdge")
  }
}
