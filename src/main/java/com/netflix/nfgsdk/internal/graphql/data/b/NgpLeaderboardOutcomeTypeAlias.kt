/*
 * JSONException returns the NgpLeaderboardOutcomeType.type union through a getter with no backing
 * field.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.UnionType

class NgpLeaderboardOutcomeTypeAlias {
  companion object ParseError {
    val JSONException: UnionType get() = NgpLeaderboardOutcomeType.type
  }
}
