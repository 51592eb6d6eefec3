/*
 * Describes one leaderboard entry: its position, rank and stat value as non-null scalars, and a
 * non-null player object. The player's fields come from the shared handle selections when its
 * __typename is NGPPlayer. NetworkError's entry fragment reuses this list, so a change here
 * changes what is read for every entry node there.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.c

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent
import com.netflix.nfgsdk.internal.graphql.data.b.NgpPlayerTypeAlias
import com.netflix.nfgsdk.internal.graphql.data.b.NgpStatValueType
import com.netflix.nfgsdk.internal.graphql.data.b.IntTypeAlias

object ParseError {
  @JvmStatic
  fun NetworkError(): List<CompiledSelection> = resultSelections

  /**
   * This is declared before the result list because that list reads it while the object
   * initialises; if it were placed after, it would still be null.
   */
  private val playerFragmentSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = canSendEvent.NetworkError.NoConnectionError.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPPlayer",
      possibleTypes = listOf("NGPPlayer")
    ).selections(
      selections = HandleSelections.handleSelections
    ).build()
  )

  /**
   * Position and rank share one scalar type.
   */
  private val resultSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "position",
      type = IntTypeAlias.AuthFailureError.NoConnectionError.notNull()
    ).build(),
    CompiledField.Builder(
      name = "rank",
      type = IntTypeAlias.AuthFailureError.NoConnectionError.notNull()
    ).build(),
    CompiledField.Builder(
      name = "statValue",
      type = NgpStatValueType.AuthFailureError.NoConnectionError.notNull()
    ).build(),
    CompiledField.Builder(
      name = "player",
      type = NgpPlayerTypeAlias.NoConnectionError.NetworkError.notNull()
    ).selections(
      selections = playerFragmentSelections
    ).build()
  )
}
