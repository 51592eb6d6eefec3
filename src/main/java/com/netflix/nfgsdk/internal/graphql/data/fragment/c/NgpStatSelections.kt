/*
 * Describes the response to submitting a stat value as a union: a shared __typename plus one
 * inline fragment per result type. On success, three non-null fields come back. The two error
 * types carry only __typename, so they are told apart by type name alone. The field lists are
 * declared before statSelections because object properties initialise in declaration order, and
 * statSelections reads them while it is being built.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.c

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.b.ExtLogger
import com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent
import com.netflix.nfgsdk.internal.graphql.data.b.NgpStatValueType

/**
 * Compiled selections for the result of submitting a stat value.
 */
object NgpStatSelections {
  /**
   * All three fields are non-null. statValue and aggregatedStatValue share the same type, so a
   * success response lacking either one does not match this shape.
   */
  private val statValueFields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "statDefinitionName",
        type = ExtLogger.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "statValue",
        type = NgpStatValueType.AuthFailureError.NoConnectionError.notNull()
      ).build(),
      CompiledField.Builder(
        name = "aggregatedStatValue",
        type = NgpStatValueType.AuthFailureError.NoConnectionError.notNull()
      ).build()
      )

  /**
   * Holds only __typename, so no further data is read for this error type.
   */
  private val unknownStatDefinitionFields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = canSendEvent.NetworkError.NoConnectionError.notNull()
      ).build()
      )

  /**
   * Same content as unknownStatDefinitionFields, but kept as a separate list.
   */
  private val archivedStatDefinitionFields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = canSendEvent.NetworkError.NoConnectionError.notNull()
      ).build()
      )

  /**
   * A fragment's fields apply only when __typename is in its possibleTypes. For example, a
   * __typename of NGPStat_ArchivedStatDefinitionError selects only the third fragment. A type
   * outside the three listed yields just __typename.
   */
  @JvmStatic
  val statSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = canSendEvent.NetworkError.NoConnectionError.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "NGPStat_SubmitStatValueSuccess",
        possibleTypes = listOf("NGPStat_SubmitStatValueSuccess")
      ).selections(
        statValueFields
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "NGPStat_UnknownStatDefinitionError",
        possibleTypes = listOf("NGPStat_UnknownStatDefinitionError")
      ).selections(
        unknownStatDefinitionFields
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "NGPStat_ArchivedStatDefinitionError",
        possibleTypes = listOf("NGPStat_ArchivedStatDefinitionError")
      ).selections(
        archivedStatDefinitionFields
      ).build()
      )
}
