/*
 * Builds the selections for the upiHandleAvailability field, which takes a handle argument and
 * returns an outcome read by __typename. UPIHandleAvailable reads a nullable localizedDescription,
 * and UPIHandleUnavailableError reads a nullable alert. The sub-fields of both come from
 * AlertFieldsSelections, so any change there alters this query too.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.b.AlertDialogType
import com.netflix.nfgsdk.internal.graphql.data.b.UpiHandleAvailabilityOutcomeType
import com.netflix.nfgsdk.internal.graphql.data.b.LocalizedStringType
import com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent
import com.netflix.nfgsdk.internal.graphql.data.fragment.c.AlertFieldsSelections

/** Compiled selection set of the upiHandleAvailability query. */
object UpiHandleAvailabilitySelections {
  /**
   * localizedDescription is nullable. Its inner fields are the shared list
   * AlertFieldsSelections.localizedSelections, not a copy defined here.
   */
  private val availableSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "localizedDescription", type = LocalizedStringType.ParseError.JSONException)
      .selections(AlertFieldsSelections.localizedSelections)
      .build()
  )

  /**
   * alert is nullable, so an unavailable result may come without one. Its contents are the same
   * alertSelections used by the upiSetHandle errors.
   */
  private val unavailableSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "alert", type = AlertDialogType.type)
      .selections(AlertFieldsSelections.alertSelections)
      .build()
  )

  /**
   * Any outcome type other than the two listed yields only the non-null __typename.
   */
  private val outcomeSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "__typename", type = canSendEvent.NetworkError.NoConnectionError.notNull()).build(),
    CompiledFragment.Builder(typeCondition = "UPIHandleAvailable", possibleTypes = listOf("UPIHandleAvailable"))
      .selections(availableSelections)
      .build(),
    CompiledFragment.Builder(typeCondition = "UPIHandleUnavailableError", possibleTypes = listOf("UPIHandleUnavailableError"))
      .selections(unavailableSelections)
      .build()
  )

  /**
   * handle reads the variable $handle, which the operation must declare. The outcome type has no
   * notNull, so the field itself may be null.
   */
  val selections: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "upiHandleAvailability", type = UpiHandleAvailabilityOutcomeType.type)
      .arguments(listOf(CompiledArgument(name = "handle", value = CompiledVariable("handle"))))
      .selections(outcomeSelections)
      .build()
  )
}
