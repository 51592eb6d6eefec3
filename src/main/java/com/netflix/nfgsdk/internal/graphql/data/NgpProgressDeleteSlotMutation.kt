/*
 * Builds a GraphQL mutation that deletes a progress slot named by slotName, optionally sending the
 * snapshot id the caller takes as current. serializeVariables writes both variables, document()
 * supplies the mutation text, and DeleteSlotAdapters.DeleteSlotAdapter parses the reply into
 * AuthFailureError. Its ngpProgress_deleteSlot (ParseError) carries __typename and three optional
 * branches. These are valueOf for a slot conflict, which holds the server's current snapshot,
 * NoConnectionError for a successful delete and ServerError for a validation error. All classes
 * compare by value over every field.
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
import com.netflix.nfgsdk.internal.graphql.data.e.DeleteSlotAdapters
import com.netflix.nfgsdk.internal.graphql.data.fragment.Snapshot
import java.io.IOException

// NgpProgressDeleteSlot mutation; getters keep their JVM names for the generated adapters
class NgpProgressDeleteSlotMutation(
  @get:JvmName("ParseError")
  val slotName: String,
  @get:JvmName("JSONException")
  val snapShotId: String?
  ) : Mutation<NgpProgressDeleteSlotMutation.AuthFailureError> {

  /**
   * The caller must already have opened the JSON object. A null snapShotId is still written under
   * its key via NullableStringAdapter instead of being left out.
   */
  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // In document(), the $slotName variable becomes slotClientId and $snapShotId becomes
    // currentSnapshotId inside the data input object, so renaming a key here means editing the
    // document too.
    writer.name("slotName")
    StringAdapter.toJson(writer, customScalarAdapters, slotName)
    writer.name("snapShotId")
    NullableStringAdapter.toJson(writer, customScalarAdapters, snapShotId)
  }

  /**
   * obj() wraps the generated adapter so that it reads the fields of the data object into
   * AuthFailureError.
   */
  override fun adapter(): Adapter<AuthFailureError> = DeleteSlotAdapters.DeleteSlotAdapter.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    "data",
    com.netflix.nfgsdk.internal.graphql.data.b.MutationTypeAlias.AuthFailureError.ParseError
  ).selections(com.netflix.nfgsdk.internal.graphql.data.a.DeleteSlotSelections.selections).build()

  /**
   * Each outcome is an inline fragment keyed on the concrete type. A conflict returns the full
   * snapshot fragment, including directDownload.base64Data, while success returns only ids and a
   * validation error only a description.
   */
  override fun document(): String =
      "mutation NgpProgressDeleteSlot(\$slotName: ID!, \$snapShotId: ID) { ngpProgress_deleteSlot(data: { slotClientId: \$slotName currentSnapshotId: \$snapShotId } ) { __typename ... on NGPProgress_SlotConflictError { currentSnapshot { __typename ...snapshot } } ... on NGPProgress_DeleteSlotSuccess { slotClientId lastSnapshotId } ... on NGPProgress_ValidationError { description } } }  fragment snapshot on NGPProgress_Snapshot { id createTimestamp directDownload { base64Data } }"

  /**
   * Two mutations are equal when both slotName and snapShotId match, with null equal only to null.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NgpProgressDeleteSlotMutation) return false
    if (slotName != other.slotName) return false
    if (snapShotId != other.snapShotId) return false
    return true
  }

  /**
   * A null snapShotId adds 0. For example, slotName hash h with no snapshot id gives h*31.
   */
  override fun hashCode(): Int = slotName.hashCode() * 31 + (snapShotId?.hashCode() ?: 0)

  /**
   * A fixed string that is not derived from document() here, so it does not follow edits to the
   * document.
   */
  override fun id(): String = "e666ba0b541f5d98a953fa380c1cdc3f786a6be786773c426ed3d3e48f54a284"

  override fun name(): String = "NgpProgressDeleteSlot"

  override fun toString(): String =
      "NgpProgressDeleteSlotMutation(slotName=$slotName, snapShotId=$snapShotId)"

  // Response data
  class AuthFailureError(
    @get:JvmName("NetworkError")
    val ngpProgress_deleteSlot: ParseError?
  ) : Mutation.Data {
    /**
     * ngpProgress_deleteSlot is nullable, so callers must handle a null result before reading any
     * outcome branch.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is AuthFailureError) return false
      if (ngpProgress_deleteSlot != other.ngpProgress_deleteSlot) return false
      return true
    }

    override fun hashCode(): Int = ngpProgress_deleteSlot?.hashCode() ?: 0

    override fun toString(): String = "Data(ngpProgress_deleteSlot=$ngpProgress_deleteSlot)"
  }

  // ngpProgress_deleteSlot field
  class ParseError(
    @get:JvmName("NetworkError")
    val __typename: String,
    @get:JvmName("NoConnectionError")
    val onNGPProgress_SlotConflictError: valueOf?,
    @get:JvmName("AuthFailureError")
    val onNGPProgress_DeleteSlotSuccess: NoConnectionError?,
    @get:JvmName("JSONException")
    val onNGPProgress_ValidationError: ServerError?
  ) {
    /**
     * ServerError here is the nested NgpProgressDeleteSlotMutation.ServerError.
     */
    override fun equals(other: Any?): Boolean {
      // Callers tell the outcome apart by __typename or by which of the three on* fields is
      // non-null. Equality checks all four fields.
      if (this === other) return true
      if (other !is ParseError) return false
      if (__typename != other.__typename) return false
      if (onNGPProgress_SlotConflictError != other.onNGPProgress_SlotConflictError) return false
      if (onNGPProgress_DeleteSlotSuccess != other.onNGPProgress_DeleteSlotSuccess) return false
      if (onNGPProgress_ValidationError != other.onNGPProgress_ValidationError) return false
      return true
    }

    /**
     * The fields are folded in a fixed order with factor 31, and each absent branch contributes 0,
     * so swapping the order would change every hash.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = result * 31 + (onNGPProgress_SlotConflictError?.hashCode() ?: 0)
      result = result * 31 + (onNGPProgress_DeleteSlotSuccess?.hashCode() ?: 0)
      result = result * 31 + (onNGPProgress_ValidationError?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
        "NgpProgress_deleteSlot(__typename=$__typename, onNGPProgress_SlotConflictError=" +
            "$onNGPProgress_SlotConflictError, onNGPProgress_DeleteSlotSuccess=$onNGPProgress_DeleteSlotSuccess" +
            ", onNGPProgress_ValidationError=$onNGPProgress_ValidationError)"
  }

  // ... on NGPProgress_SlotConflictError
  class valueOf(
    @get:JvmName("JSONException")
    val currentSnapshot: JSONException?
  ) {
    /**
     * currentSnapshot is nullable, so a conflict may arrive without any snapshot attached.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is valueOf) return false
      if (currentSnapshot != other.currentSnapshot) return false
      return true
    }

    override fun hashCode(): Int = currentSnapshot?.hashCode() ?: 0

    override fun toString(): String = "OnNGPProgress_SlotConflictError(currentSnapshot=$currentSnapshot)"
  }

  // currentSnapshot field
  class JSONException(
    @get:JvmName("ParseError")
    val __typename: String,
    @get:JvmName("JSONException")
    val snapshot: Snapshot
  ) {
    /**
     * snapshot holds the whole snapshot fragment (id, createTimestamp and directDownload) and is
     * non-null whenever currentSnapshot is present.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is JSONException) return false
      if (__typename != other.__typename) return false
      if (snapshot != other.snapshot) return false
      return true
    }

    override fun hashCode(): Int = __typename.hashCode() * 31 + snapshot.hashCode()

    override fun toString(): String = "CurrentSnapshot(__typename=$__typename, snapshot=$snapshot)"
  }

  // ... on NGPProgress_DeleteSlotSuccess
  class NoConnectionError(
    @get:JvmName("NoConnectionError")
    val slotClientId: String,
    @get:JvmName("ParseError")
    val lastSnapshotId: String
  ) {
    /**
     * Both ids are non-null, so a success always reports the slot's client id and its
     * lastSnapshotId.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is NoConnectionError) return false
      if (slotClientId != other.slotClientId) return false
      if (lastSnapshotId != other.lastSnapshotId) return false
      return true
    }

    override fun hashCode(): Int = slotClientId.hashCode() * 31 + lastSnapshotId.hashCode()

    override fun toString(): String =
        "OnNGPProgress_DeleteSlotSuccess(slotClientId=$slotClientId, lastSnapshotId=$lastSnapshotId)"
  }

  // ... on NGPProgress_ValidationError
  class ServerError(
    @get:JvmName("NoConnectionError")
    val description: String?
  ) {
    /**
     * description may be null, so a validation error can arrive with no text.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ServerError) return false
      if (description != other.description) return false
      return true
    }

    override fun hashCode(): Int = description?.hashCode() ?: 0

    override fun toString(): String = "OnNGPProgress_ValidationError(description=$description)"
  }

  /**
   * Named companion, which Java callers reach as NgpProgressDeleteSlotMutation.NetworkError.
   */
  companion object NetworkError
}
