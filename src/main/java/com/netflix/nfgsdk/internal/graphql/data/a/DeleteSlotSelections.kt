/*
 * Describes, as Apollo compiled selections, the fields read from the ngpProgress_deleteSlot
 * result, nested bottom-up into the root list. The root field takes one object argument named
 * data, whose two entries are bound to the operation variables slotName and snapShotId. The result
 * is matched by __typename against three fragments. A slot conflict returns the current snapshot,
 * a success returns the slot and last snapshot ids, and a validation error returns a description.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.b.ExtLogger
import com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent
import com.netflix.nfgsdk.internal.graphql.data.b.NgpProgressSnapshotTypeAlias
import com.netflix.nfgsdk.internal.graphql.data.b.ProgressDeleteSlotOutcomeTypeAlias
import com.netflix.nfgsdk.internal.graphql.data.fragment.c.ServerError

object DeleteSlotSelections {
  /**
   * The snapshot's own fields come from ServerError.JSONException(), which is called once when the
   * object initializes. They are nested behind their own __typename check for
   * NGPProgress_Snapshot.
   */
  private val snapshotSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = canSendEvent.NetworkError.NoConnectionError.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPProgress_Snapshot",
      possibleTypes = listOf("NGPProgress_Snapshot")
    )
    .selections(ServerError.JSONException())
    .build()
  )

  /**
   * Nullable, so a conflict may report no current snapshot.
   */
  private val currentSnapshotSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "currentSnapshot",
      type = NgpProgressSnapshotTypeAlias.NetworkError.NetworkError
    ).selections(snapshotSelections).build()
  )

  /**
   * Both ids are non-null on the success branch.
   */
  private val slotIdSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "slotClientId",
      type = ExtLogger.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "lastSnapshotId",
      type = ExtLogger.type.notNull()
    ).build()
  )

  private val descriptionSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "description",
      type = canSendEvent.NetworkError.NoConnectionError
    ).build()
  )

  /**
   * A typename outside these three fragments leaves only __typename read.
   */
  private val progressFragmentSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = canSendEvent.NetworkError.NoConnectionError.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPProgress_SlotConflictError",
      possibleTypes = listOf("NGPProgress_SlotConflictError")
    )
    .selections(currentSnapshotSelections)
    .build(),
    CompiledFragment.Builder(
      typeCondition = "NGPProgress_DeleteSlotSuccess",
      possibleTypes = listOf("NGPProgress_DeleteSlotSuccess")
    )
    .selections(slotIdSelections)
    .build(),
    CompiledFragment.Builder(
      typeCondition = "NGPProgress_ValidationError",
      possibleTypes = listOf("NGPProgress_ValidationError")
    )
    .selections(descriptionSelections)
    .build()
  )

  /**
   * The data map's keys are input field names and its values are variable names. So slotClientId
   * is filled from slotName, and currentSnapshotId from snapShotId.
   */
  private val deleteSlotSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ngpProgress_deleteSlot",
      type = ProgressDeleteSlotOutcomeTypeAlias.NetworkError.ParseError
    )
    .arguments(listOf(
      CompiledArgument(
        name = "data",
        value = mapOf(
          "slotClientId" to CompiledVariable("slotName"),
          "currentSnapshotId" to CompiledVariable("snapShotId")
        )
      )
    ))
    .selections(progressFragmentSelections)
    .build()
  )

  val selections: List<CompiledSelection>
    get() = deleteSlotSelections
}
