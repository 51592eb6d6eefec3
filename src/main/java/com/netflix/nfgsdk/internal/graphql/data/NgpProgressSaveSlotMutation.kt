/*
 * Defines a GraphQL mutation that saves game progress into a named slot. serializeVariables writes
 * the four constructor values as the operation's variables, and the adapter parses the reply into
 * the nested Data classes. The reply's saveSlot result carries a __typename plus three nullable
 * branches: a slot conflict with the current snapshot, a success with the saved slot, or a
 * validation error with a description. Equality, hashing and toString all cover the same four
 * variables.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.a.SaveSlotSelections
import com.netflix.nfgsdk.internal.graphql.data.b.MutationTypeAlias
import com.netflix.nfgsdk.internal.graphql.data.e.SaveSlotAdapters
import com.netflix.nfgsdk.internal.graphql.data.fragment.Snapshot

@Suppress("NAME_SHADOWING", "unused")
class NgpProgressSaveSlotMutation(val slotName: String, val snapShotId: String?, val base64Data: String, val crc: String?) : Mutation<NgpProgressSaveSlotMutation.Data> {
  override fun id(): String = "4354f9e4a94258a27c85cce16366b2ba766cee4f25be0a8cc01bda7268359619"

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Writes variables in a fixed order, and each name must match a $ variable in
   * OPERATION_DOCUMENT. snapShotId and crc go through NullableStringAdapter, so a null becomes an
   * explicit JSON null rather than an omitted key.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("slotName")
    StringAdapter.toJson(writer, customScalarAdapters, slotName)
    writer.name("snapShotId")
    NullableStringAdapter.toJson(writer, customScalarAdapters, snapShotId)
    writer.name("base64Data")
    StringAdapter.toJson(writer, customScalarAdapters, base64Data)
    writer.name("crc")
    NullableStringAdapter.toJson(writer, customScalarAdapters, crc)
  }

  override fun adapter(): Adapter<Data> = SaveSlotAdapters.SaveSlotResultAdapter.obj()

  override fun rootField(): CompiledField =
      CompiledField.Builder(name = "data", type = MutationTypeAlias.AuthFailureError.ParseError)
          .selections(SaveSlotSelections.selections)
          .build()

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NgpProgressSaveSlotMutation) return false

    if (slotName != other.slotName) return false
    if (snapShotId != other.snapShotId) return false
    if (base64Data != other.base64Data) return false
    if (crc != other.crc) return false

    return true
  }

  /**
   * Combines the same four fields that equals compares, with a multiplier of 31 and 0 for a null.
   * For example, with snapShotId and crc both null, the result is
   * 31*(31*(31*h(slotName)+0)+h(base64Data))+0, so equal mutations always hash equally.
   */
  override fun hashCode(): Int {
    var result = slotName.hashCode()
    result = 31 * result + (snapShotId?.hashCode() ?: 0)
    result = 31 * result + base64Data.hashCode()
    result = 31 * result + (crc?.hashCode() ?: 0)
    return result
  }

  /**
   * Embeds base64Data in full, so the text grows with the saved payload.
   */
  override fun toString(): String =
      "NgpProgressSaveSlotMutation(slotName=$slotName, snapShotId=$snapShotId, base64Data=$base64Data, crc=$crc)"

  data class Data(
    val ngpProgress_saveSlot: NgpProgress_saveSlot?,
  ) : Mutation.Data

  /**
   * Each of the three nullable fields corresponds to one "... on" inline fragment in
   * OPERATION_DOCUMENT.
   */
  data class NgpProgress_saveSlot(
    val __typename: String,
    val onNGPProgress_SlotConflictError: OnNGPProgress_SlotConflictError?,
    val onNGPProgress_SaveSlotSuccess: OnNGPProgress_SaveSlotSuccess?,
    val onNGPProgress_ValidationError: OnNGPProgress_ValidationError?,
  )

  data class OnNGPProgress_SlotConflictError(
    val currentSnapshot: CurrentSnapshot?,
  )

  data class CurrentSnapshot(
    val __typename: String,
    val snapshot: Snapshot,
  )

  data class OnNGPProgress_SaveSlotSuccess(
    val slot: Slot,
  )

  data class Slot(
    val slotClientId: String,
    val currentSnapshot: CurrentSnapshot1,
  )

  /**
   * Has the same shape as CurrentSnapshot but is a separate type, because it comes from the
   * success branch's slot selection rather than the conflict branch.
   */
  data class CurrentSnapshot1(
    val __typename: String,
    val snapshot: Snapshot,
  )

  data class OnNGPProgress_ValidationError(
    val description: String?,
  )

  companion object {
    /**
     * Maps slotName to slotClientId, snapShotId to currentSnapshotId and crc to crc32, and nests
     * base64Data under data. The snapshot fragment selects id, createTimestamp and the
     * directDownload base64Data.
     */
    private const val OPERATION_DOCUMENT: String =
        "mutation NgpProgressSaveSlot(\$slotName: ID!, \$snapShotId: ID, \$base64Data: String!, \$crc: String) { ngpProgress_saveSlot(data: { slotClientId: \$slotName currentSnapshotId: \$snapShotId crc32: \$crc data: { base64Data: \$base64Data }  } ) { __typename ... on NGPProgress_SlotConflictError { currentSnapshot { __typename ...snapshot } } ... on NGPProgress_SaveSlotSuccess { slot { slotClientId currentSnapshot { __typename ...snapshot } } } ... on NGPProgress_ValidationError { description } } }  fragment snapshot on NGPProgress_Snapshot { id createTimestamp directDownload { base64Data } }"

    private const val OPERATION_NAME: String = "NgpProgressSaveSlot"
  }
}
