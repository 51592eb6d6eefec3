/*
 * Describes the NgpProgressReadSlot GraphQL query, which looks up one progress slot by its client
 * id. The single slotName property is written as the $slotName variable. The companion constants
 * give the text, name and identifier returned by document(), name() and id(). adapter() parses the
 * reply into Data, whose optional slot holds either the slot with its current snapshot or a
 * validation error description, depending on __typename.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.b.TestAllocations

data class NgpProgressReadSlotQuery(
  val slotName: String
) : Query<NgpProgressReadSlotQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The JSON key must equal the variable $slotName declared in OPERATION_DOCUMENT, which the
    // query then passes to ngpProgress_slot as slotClientId.
    writer.name("slotName")
    StringAdapter.toJson(writer, customScalarAdapters, slotName)
  }

  override fun adapter(): Adapter<Data> = com.netflix.nfgsdk.internal.graphql.data.e.SlotAdapters.ProgressSlotAdapter.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data",
      TestAllocations.type).selections(com.netflix.nfgsdk.internal.graphql.data.a.ReadSlotSelections.ngpProgressSlot).build()

  data class Data(
    val ngpProgress_slot: NgpProgress_slot?
  ) : Query.Data

  /**
   * onNGPProgress_Slot is set when __typename is NGPProgress_Slot, and
   * onNGPProgress_ValidationError is set when it is NGPProgress_ValidationError. Any other type
   * leaves both null.
   */
  data class NgpProgress_slot(
    val __typename: String,
    val onNGPProgress_Slot: OnNGPProgress_Slot?,
    val onNGPProgress_ValidationError: OnNGPProgress_ValidationError?
  )

  data class OnNGPProgress_Slot(
    val slotClientId: String,
    val currentSnapshot: CurrentSnapshot
  )

  data class CurrentSnapshot(
    val __typename: String,
    val snapshot: com.netflix.nfgsdk.internal.graphql.data.fragment.Snapshot
  )

  data class OnNGPProgress_ValidationError(
    val description: String?
  )
  
  companion object {
    const val OPERATION_ID: String =
        "ebd40a03fa717905589e0e8c51f3082fbe067ea0660dfc2a25a3a2d339eaa53d"

    val OPERATION_NAME: String = "NgpProgressReadSlot"

    /**
     * The snapshot fragment requests id, createTimestamp and directDownload.base64Data, so the
     * stored data arrives as base64 text inside CurrentSnapshot.snapshot.
     */
    val OPERATION_DOCUMENT: String =
        "query $OPERATION_NAME(${'$'}slotName: ID!) { ngpProgress_slot(slotClientId: ${'$'}slotName) { __typename ... on NGPProgress_Slot { slotClientId currentSnapshot { __typename ...snapshot } } ... on NGPProgress_ValidationError { description } } } " +
        " fragment snapshot on NGPProgress_Snapshot { id createTimestamp directDownload { base64Data } }"
  }
}
