/*
 * Defines NGPLeaderboard_Entry, which NgpLeaderboardEntryOutcomeType lists as its first union
 * member.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class NgpLeaderboardEntryType {
  companion object JSONException {
    val NoConnectionError: ObjectType = ObjectType("NGPLeaderboard_Entry")
  }
}
