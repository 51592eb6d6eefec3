/*
 * Builds the compiled selection tree that reads a leaderboard's name and totalPlayerEntries. The
 * leaf list comes first and the root list last, so each list exists before a later one nests it.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.notNull
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

object LeaderboardInfoSelections {
  /**
   * name is non-null; totalPlayerEntries lacks _notNull and may be null.
   */
  private val leaderboardFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = com.netflix.nfgsdk.internal.graphql.data.b.ExtLogger.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "totalPlayerEntries",
      type = com.netflix.nfgsdk.internal.graphql.data.b.IntTypeAlias.AuthFailureError.NoConnectionError
    ).build()
  )

  /**
   * Pairs a non-null __typename with an NGPLeaderboard fragment. For any other returned type, only
   * __typename is read and leaderboardFields is skipped.
   */
  private val leaderboardSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.NetworkError.NoConnectionError.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPLeaderboard",
      possibleTypes = listOf("NGPLeaderboard")
    ).selections(
      selections = leaderboardFields
    ).build()
  )

  /**
   * Bound to $leaderboardName. The field is nullable, and the leaderboard fields are read only
   * when __typename is NGPLeaderboard.
   */
  val ngpLeaderboard: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ngpLeaderboard",
      type = com.netflix.nfgsdk.internal.graphql.data.b.NgpLeaderboardOutcomeTypeAlias.ParseError.JSONException
    ).arguments(
      listOf(
        CompiledArgument(
          name = "leaderboardName",
          value = CompiledVariable("leaderboardName")
        )
      )
    ).selections(
      selections = leaderboardSelections
    ).build()
  )
}
