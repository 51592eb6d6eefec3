/*
 * Builds the selections for the upiSetHandle mutation, which sends $handle and reads one of four
 * outcome types by __typename. One __typename field object is reused at every level, and one error
 * list is shared by all three error types, so editing either changes every place it appears. The
 * helper on builds a single-type fragment for each branch.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.b.Event
import com.netflix.nfgsdk.internal.graphql.data.b.AlertDialogType
import com.netflix.nfgsdk.internal.graphql.data.b.UpiHandleType
import com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent
import com.netflix.nfgsdk.internal.graphql.data.fragment.c.AlertFieldsSelections

/** Compiled selection set of the upiSetHandle mutation. */
object UpiSetHandleSelections {
  /**
   * A single built field reused in four lists. It is the only non-null field in this file.
   */
  private val typename: CompiledSelection =
    CompiledField.Builder(name = "__typename", type = canSendEvent.NetworkError.NoConnectionError.notNull()).build()

  /**
   * handle is nullable, and fullHandle inside it is nullable too, so a success can come back
   * without a handle string.
   */
  private val successSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "handle", type = UpiHandleType.type)
      .selections(listOf(typename, CompiledField.Builder(name = "fullHandle", type = canSendEvent.NetworkError.NoConnectionError).build()))
      .build()
  )

  /** The three errors select the same: `__typename alert { __typename ...alertFields }`. */
  private val errorSelections: List<CompiledSelection> = listOf(
    typename,
    CompiledField.Builder(name = "alert", type = AlertDialogType.type)
      .selections(AlertFieldsSelections.alertSelections)
      .build()
  )

  /**
   * possibleTypes holds only the condition name, so each fragment applies only to results whose
   * __typename equals type.
   */
  private fun on(type: String, selections: List<CompiledSelection>): CompiledSelection =
    CompiledFragment.Builder(typeCondition = type, possibleTypes = listOf(type)).selections(selections).build()

  /**
   * typename, successSelections and errorSelections are read here during initialization, so they
   * must stay above this property; on is a function and can sit anywhere. Event.type has no
   * notNull, so the outcome may be null.
   */
  val selections: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "upiSetHandle", type = Event.type)
      .arguments(listOf(CompiledArgument(name = "handle", value = CompiledVariable("handle"))))
      .selections(listOf(
        typename,
        on("UPISetHandleSuccess", successSelections),
        on("UPIHandleValidationError", errorSelections),
        on("UPIHandleModerationError", errorSelections),
        on("UPIHandleUnavailableError", errorSelections)
      ))
      .build()
  )
}
