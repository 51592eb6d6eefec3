/*
 * Holds the compiled selection tree for reading one aggregated stat value.
 * ngpStat_aggregatedStatValue is selected with its statDefinitionName argument bound to the
 * aggregatedStatName variable. Beneath it are __typename and a fragment on
 * NGPStat_StatValueOutcome, which covers a success type and two error types, so __typename tells
 * them apart.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.notNull
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.netflix.nfgsdk.internal.graphql.data.b.DeepLinkSharedContext

object GetAggregatedStatValueSelections {
  private val statValueOutcome: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.NetworkError.NoConnectionError.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPStat_StatValueOutcome",
      possibleTypes = listOf("NGPStat_StatValueSuccess","NGPStat_UnknownStatDefinitionError","NGPStat_StatValueNotFoundError")
    ).selections(
      selections = com.netflix.nfgsdk.internal.graphql.data.fragment.c.AuthFailureError.NetworkError()
    ).build()
  )

  /**
   * The private statValueOutcome list must stay declared above this one, because object properties
   * initialize top to bottom and a list read before its declaration would still be null.
   */
  val aggregatedStatValue: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ngpStat_aggregatedStatValue",
      type = DeepLinkSharedContext.type
    ).arguments(
      listOf(
        CompiledArgument(
          name = "statDefinitionName",
          value = CompiledVariable("aggregatedStatName")
        )
      )
    ).selections(
      selections = statValueOutcome
    ).build()
  )
}
