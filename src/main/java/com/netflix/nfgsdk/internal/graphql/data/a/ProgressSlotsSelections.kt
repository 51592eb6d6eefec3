/*
 * Describes the progress-slots query as Apollo compiled selections. The ngpProgress_slots field
 * returns a list, and for each slot the client id and the id of its current snapshot are read.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.b.ExtLogger
import com.netflix.nfgsdk.internal.graphql.data.b.NgpProgressSlotType
import com.netflix.nfgsdk.internal.graphql.data.b.NgpProgressSnapshotTypeAlias

object ProgressSlotsSelections {
  private val idSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = ExtLogger.type.notNull()
    ).build()
  )

  /**
   * Here currentSnapshot is non-null, unlike the nullable currentSnapshot in the delete-slot
   * conflict branch.
   */
  private val slotFieldsSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "slotClientId",
      type = ExtLogger.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "currentSnapshot",
      type = NgpProgressSnapshotTypeAlias.NetworkError.NetworkError.notNull()
    )
    .selections(idSelections)
    .build()
  )

  /**
   * notNull().list().notNull() wraps from the inside out: each item is non-null and so is the list
   * itself, which is [T!]! in schema terms. An empty list still satisfies it.
   */
  private val ngpProgressSlotsSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ngpProgress_slots",
      type = NgpProgressSlotType.AuthFailureError.JSONException.notNull().list().notNull()
    )
    .selections(slotFieldsSelections)
    .build()
  )

  val selections: List<CompiledSelection>
    get() = ngpProgressSlotsSelections
}
