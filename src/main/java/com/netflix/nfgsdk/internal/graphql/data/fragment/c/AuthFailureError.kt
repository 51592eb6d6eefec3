/*
 * Describes, as Apollo compiled selections, what is read from a stat result whose concrete type is
 * picked by its __typename. A success case carries a stat definition name and an aggregated value,
 * and two error cases carry only __typename. The private lists are built once, leaves first, when
 * the object is first used, and the public accessor hands out the finished top-level list.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.c

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.b.ExtLogger
import com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent
import com.netflix.nfgsdk.internal.graphql.data.b.NgpStatValueType

object AuthFailureError {
  @JvmStatic
  fun NetworkError(): List<CompiledSelection> = statResultSelections

  private val statValueSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "statDefinitionName",
      type = ExtLogger.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "aggregatedStatValue",
      type = NgpStatValueType.AuthFailureError.NoConnectionError.notNull()
    ).build()
  )

  private val typenameSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = canSendEvent.NetworkError.NoConnectionError.notNull()
    ).build()
  )

  private val typenameOnlySelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = canSendEvent.NetworkError.NoConnectionError.notNull()
    ).build()
  )

  /**
   * This is declared last because object properties initialise in order; above the lists it uses,
   * it would capture nulls. Each fragment applies only when __typename equals its single possible
   * type.
   */
  private val statResultSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = canSendEvent.NetworkError.NoConnectionError.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPStat_StatValueSuccess",
      possibleTypes = listOf("NGPStat_StatValueSuccess")
    ).selections(
      selections = statValueSelections
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPStat_UnknownStatDefinitionError",
      possibleTypes = listOf("NGPStat_UnknownStatDefinitionError")
    ).selections(
      selections = typenameSelections
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPStat_StatValueNotFoundError",
      possibleTypes = listOf("NGPStat_StatValueNotFoundError")
    ).selections(
      selections = typenameOnlySelections
    ).build()
  )
}
