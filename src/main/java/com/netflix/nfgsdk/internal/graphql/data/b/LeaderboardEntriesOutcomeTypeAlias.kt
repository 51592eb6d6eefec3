/*
 * Exposes the union LeaderboardEntriesOutcomeType.type through NoConnectionError, reading it on
 * each access.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.UnionType

class LeaderboardEntriesOutcomeTypeAlias {
  companion object NetworkError {
    val NoConnectionError: UnionType get() = LeaderboardEntriesOutcomeType.type
  }
}
