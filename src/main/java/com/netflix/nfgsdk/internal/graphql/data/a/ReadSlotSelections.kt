/*
 * Holds the compiled selection tree for reading one progress slot. ngpProgress_slot is selected
 * with its slotClientId argument bound to the slotName variable. The result is told apart by
 * __typename. An NGPProgress_Slot yields a non-null slotClientId and a non-null currentSnapshot,
 * which is itself selected through __typename and an NGPProgress_Snapshot fragment. An
 * NGPProgress_ValidationError yields only a description.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.notNull
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.netflix.nfgsdk.internal.graphql.data.b.Platform.PlatformImpl

object ReadSlotSelections {
  /**
   * The inner lists are declared before the lists that use them, because object properties
   * initialize in order and a list read before its declaration would be null.
   */
  private val snapshotSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.NetworkError.NoConnectionError.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPProgress_Snapshot",
      possibleTypes = listOf("NGPProgress_Snapshot")
    ).selections(
      selections = com.netflix.nfgsdk.internal.graphql.data.fragment.c.ServerError.JSONException()
    ).build()
  )

  private val slotFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "slotClientId",
      type = com.netflix.nfgsdk.internal.graphql.data.b.ExtLogger.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "currentSnapshot",
      type = com.netflix.nfgsdk.internal.graphql.data.b.NgpProgressSnapshotTypeAlias.NetworkError.NetworkError.notNull()
    ).selections(
      selections = snapshotSelections
    ).build()
  )

  /**
   * description has no notNull wrapper, unlike the slot fields, so a validation error may arrive
   * without one.
   */
  private val descriptionFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "description",
      type = com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.NetworkError.NoConnectionError
    ).build()
  )

  private val slotSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.NetworkError.NoConnectionError.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPProgress_Slot",
      possibleTypes = listOf("NGPProgress_Slot")
    ).selections(
      selections = slotFields
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPProgress_ValidationError",
      possibleTypes = listOf("NGPProgress_ValidationError")
    ).selections(
      selections = descriptionFields
    ).build()
  )

  /**
   * The variable is named slotName, while the argument it fills is slotClientId, so any operation
   * using these selections must declare $slotName.
   */
  val ngpProgressSlot: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ngpProgress_slot",
      type = PlatformImpl.type
    ).arguments(
      listOf(
        CompiledArgument(
          name = "slotClientId",
          value = CompiledVariable("slotName")
        )
      )
    ).selections(
      selections = slotSelections
    ).build()
  )
}
