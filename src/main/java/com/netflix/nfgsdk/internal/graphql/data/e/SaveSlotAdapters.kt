/*
 * Converts the JSON result of the ngpProgress_saveSlot mutation to and from
 * NgpProgressSaveSlotMutation model objects, using Apollo Adapter objects nested to match the
 * response shape. SaveSlotResultAdapter reads the top-level field and passes its object to
 * SlotResultAdapter. SlotResultAdapter picks the union branch by __typename and hands the same
 * object to CurrentSnapshotAdapter, SlotAdapter or ServerErrorAdapter. The adapters that read
 * __typename and then rewind the reader are wrapped with obj(true) at every call site here, so
 * their object is buffered before it is read more than once. Writing runs the same chain, with
 * each adapter writing field names into an object opened by its obj wrapper.
 */
package com.netflix.nfgsdk.internal.graphql.data.e

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.`data`.fragment.SnapshotAdapters
import com.netflix.nfgsdk.internal.graphql.`data`.NgpProgressSaveSlotMutation.NgpProgress_saveSlot
import com.netflix.nfgsdk.internal.graphql.`data`.NgpProgressSaveSlotMutation
import com.netflix.nfgsdk.internal.graphql.`data`.NgpProgressSaveSlotMutation.CurrentSnapshot
import com.netflix.nfgsdk.internal.graphql.`data`.NgpProgressSaveSlotMutation.CurrentSnapshot1
import com.netflix.nfgsdk.internal.graphql.`data`.NgpProgressSaveSlotMutation.Slot
import com.netflix.nfgsdk.internal.graphql.`data`.NgpProgressSaveSlotMutation.OnNGPProgress_ValidationError
import com.netflix.nfgsdk.internal.graphql.`data`.NgpProgressSaveSlotMutation.OnNGPProgress_SaveSlotSuccess
import com.netflix.nfgsdk.internal.graphql.`data`.NgpProgressSaveSlotMutation.OnNGPProgress_SlotConflictError

// Response adapters for the ngpProgress_saveSlot result
object SaveSlotAdapters {
  /**
   * Reads and writes the single top-level field ngpProgress_saveSlot. A missing field and a JSON
   * null both give a NgpProgressSaveSlotMutation.Data holding null.
   */
  object SaveSlotResultAdapter : Adapter<NgpProgressSaveSlotMutation.Data> {
    /**
     * Only this name is matched, so selectName passes over any other field in the object.
     */
    private val keys = listOf("ngpProgress_saveSlot")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpProgressSaveSlotMutation.Data = read(reader, customScalarAdapters)


    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpProgressSaveSlotMutation.Data
    ): Unit = write(writer, customScalarAdapters, value)

    /**
     * Loops until selectName reports no match, which happens at the end of the object. If the key
     * appears twice, the later value overwrites the earlier one.
     */
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpProgressSaveSlotMutation.Data {
      var saveSlotResult: NgpProgress_saveSlot? = null

      while(true) {
        when (reader.selectName(keys)) {
          // The inner object is buffered by obj(true) because SlotResultAdapter rewinds the
          // reader. nullable() lets a JSON null through as a null field.
          0 ->
            saveSlotResult = SlotResultAdapter.obj(true).nullable().fromJson(reader,
                customScalarAdapters)

          else -> break
        }
      }

      return NgpProgressSaveSlotMutation.Data(
        saveSlotResult
      )
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpProgressSaveSlotMutation.Data
    ) {
      // The name is always written, so a null value comes out as an explicit JSON null rather than
      // a missing key.
      writer.name("ngpProgress_saveSlot")
      SlotResultAdapter.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.ngpProgress_saveSlot)
    }
  }

  object SlotResultAdapter : Adapter<NgpProgress_saveSlot> {
    private val keys = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpProgress_saveSlot = read(reader, customScalarAdapters)


    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpProgress_saveSlot
    ): Unit = write(writer, customScalarAdapters, value)

    /**
     * Reads the object in several passes. The first finds __typename; then, for each of the three
     * fragment types, the reader is rewound and the matching fragment adapter reads its own
     * fields. For example, __typename "NGPProgress_SaveSlotSuccess" gives a value with
     * onNGPProgress_SaveSlotSuccess set and the other two fragment fields null. A type name that
     * matches none of the three gives all three null.
     */
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpProgress_saveSlot {
      var __typename: String? = null

      while(true) {
        when (reader.selectName(keys)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Throws IllegalStateException when the object has no __typename, since every branch choice
      // below depends on it.
      check(__typename != null) { "__typename was not found" }

      // The rewind works only because the caller buffered this object with obj(true). Without it,
      // the fragment read would start after the last field and find nothing.
      reader.rewind()
      // This branch runs only when evaluate matches __typename against
      // NGPProgress_SlotConflictError.
      val onNGPProgress_SlotConflictError = if
          (possibleTypes("NGPProgress_SlotConflictError").evaluate(
          customScalarAdapters.variables(), __typename)) {
              CurrentSnapshotAdapter.read(reader, customScalarAdapters)
      } else {
          null
      }
      // Each branch needs its own rewind, because the previous branch's read may have moved the
      // reader to the end of the object.
      reader.rewind()
      val onNGPProgress_SaveSlotSuccess = if
          (possibleTypes("NGPProgress_SaveSlotSuccess").evaluate(
          customScalarAdapters.variables(), __typename)) {
              SlotAdapter.read(reader, customScalarAdapters)
      } else {
          null
      }
      // Same rewind as above, so ServerErrorAdapter sees the description field even after an
      // earlier branch has read the object.
      reader.rewind()
      val onNGPProgress_ValidationError = if
          (possibleTypes("NGPProgress_ValidationError").evaluate(
          customScalarAdapters.variables(), __typename)) {
              ServerErrorAdapter.read(reader, customScalarAdapters)
      } else {
          null
      }
      return NgpProgress_saveSlot(
        __typename = __typename,
        onNGPProgress_SlotConflictError = onNGPProgress_SlotConflictError,
        onNGPProgress_SaveSlotSuccess = onNGPProgress_SaveSlotSuccess,
        onNGPProgress_ValidationError = onNGPProgress_ValidationError
      )
    }

    /**
     * Writes __typename and then the fields of each non-null fragment directly into the same
     * object, so the fragments are flattened rather than nested. The fragment writers open no
     * object of their own.
     */
    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpProgress_saveSlot
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if (value.onNGPProgress_SlotConflictError != null) {
        CurrentSnapshotAdapter.write(writer, customScalarAdapters, value.onNGPProgress_SlotConflictError)
      }
      if (value.onNGPProgress_SaveSlotSuccess != null) {
        SlotAdapter.write(writer, customScalarAdapters, value.onNGPProgress_SaveSlotSuccess)
      }
      if (value.onNGPProgress_ValidationError != null) {
        ServerErrorAdapter.write(writer, customScalarAdapters, value.onNGPProgress_ValidationError)
      }
    }
  }

  object CurrentSnapshotAdapter : Adapter<OnNGPProgress_SlotConflictError> {
    private val keys = listOf("currentSnapshot")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        OnNGPProgress_SlotConflictError = read(reader, customScalarAdapters)


    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: OnNGPProgress_SlotConflictError
    ): Unit = write(writer, customScalarAdapters, value)

    /**
     * currentSnapshot stays null when the key is absent, so a conflict object without it still
     * reads without error.
     */
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnNGPProgress_SlotConflictError {
      var currentSnapshot: CurrentSnapshot? = null

      while(true) {
        when (reader.selectName(keys)) {
          // Buffered by obj(true) because SnapshotLoggerAdapter rewinds to re-read the object.
          0 -> currentSnapshot =
              SnapshotLoggerAdapter.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      return OnNGPProgress_SlotConflictError(
        currentSnapshot = currentSnapshot
      )
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: OnNGPProgress_SlotConflictError
    ) {
      // The key is always written, as JSON null when currentSnapshot is null.
      writer.name("currentSnapshot")
      SnapshotLoggerAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.currentSnapshot)
    }
  }

  /**
   * The whole object is handed to the fragment reader in SnapshotAdapters, and only __typename is read
   * here.
   */
  object SnapshotLoggerAdapter : Adapter<CurrentSnapshot> {
    private val keys = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CurrentSnapshot = read(reader, customScalarAdapters)


    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CurrentSnapshot
    ): Unit = write(writer, customScalarAdapters, value)

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentSnapshot {
      var __typename: String? = null

      while(true) {
        when (reader.selectName(keys)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Throws IllegalStateException when __typename is missing, before the fragment reader runs.
      check(__typename != null) { "__typename was not found" }

      // Returns to the start of the object, so readSnapshot reads from the first field rather than
      // from where the __typename scan stopped.
      reader.rewind()
      val onNGPProgress_SlotInfo =
          SnapshotAdapters.SnapshotAdapter.readSnapshot(reader,
          customScalarAdapters)
      return CurrentSnapshot(
        __typename,
        onNGPProgress_SlotInfo
      )
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CurrentSnapshot
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written into the same object right after __typename, not as a
      // nested object.
      SnapshotAdapters.SnapshotAdapter.writeSnapshot(writer, customScalarAdapters, value.snapshot)
    }
  }

  object SlotAdapter : Adapter<OnNGPProgress_SaveSlotSuccess> {
    private val keys = listOf("slot")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnNGPProgress_SaveSlotSuccess
        = read(reader, customScalarAdapters)


    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: OnNGPProgress_SaveSlotSuccess
    ): Unit = write(writer, customScalarAdapters, value)

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnNGPProgress_SaveSlotSuccess {
      var slot: Slot? = null

      while(true) {
        when (reader.selectName(keys)) {
          // A plain obj() without buffering is enough here because SlotInfoAdapter reads each
          // field in a single pass and never rewinds.
          0 ->
            slot = SlotInfoAdapter.obj().fromJson(reader,
                customScalarAdapters)

          else -> break
        }
      }

      // A response without slot throws NullPointerException here. slot is never null in an OnNGPProgress_SaveSlotSuccess
      // built by this adapter.
      return OnNGPProgress_SaveSlotSuccess(
        slot = slot!!
      )
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: OnNGPProgress_SaveSlotSuccess
    ) {
      writer.name("slot")
      SlotInfoAdapter.obj().toJson(writer, customScalarAdapters,
          value.slot)
    }
  }

  object SlotInfoAdapter : Adapter<Slot> {
    /**
     * selectName returns 0 for slotClientId and 1 for currentSnapshot, matching the branches in
     * read.
     */
    private val keys = listOf("slotClientId", "currentSnapshot")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Slot = read(reader, customScalarAdapters)


    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Slot
    ): Unit = write(writer, customScalarAdapters, value)

    /**
     * The fields may arrive in any order, since selectName matches them by name. Both are
     * required: a response missing either key throws NullPointerException at the !! below.
     */
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Slot {
      var slotClientId: String? = null
      var currentSnapshot: CurrentSnapshot1? = null

      while(true) {
        when (reader.selectName(keys)) {
          0 -> slotClientId = StringAdapter.fromJson(reader, customScalarAdapters)
          // Buffered by obj(true) because SlotErrorAdapter rewinds. It is not wrapped in
          // nullable(), so currentSnapshot is read as non-null.
          1 ->
            currentSnapshot =
                SlotErrorAdapter.obj(true).fromJson(reader, customScalarAdapters)

          else -> break
        }
      }

      return Slot(
        slotClientId = slotClientId!!,
        currentSnapshot = currentSnapshot!!
      )
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Slot
    ) {
      // Writes slotClientId before currentSnapshot. Reading does not depend on this order.
      writer.name("slotClientId")
      StringAdapter.toJson(writer, customScalarAdapters, value.slotClientId)
      writer.name("currentSnapshot")
      SlotErrorAdapter.obj(true).toJson(writer, customScalarAdapters, value.currentSnapshot)
    }
  }

  /**
   * Same pattern as SnapshotLoggerAdapter. __typename is required, and the remaining fields go to
   * the SnapshotAdapters fragment reader after rewinding.
   */
  object SlotErrorAdapter : Adapter<CurrentSnapshot1> {
    private val keys = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CurrentSnapshot1 = read(reader, customScalarAdapters)


    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CurrentSnapshot1
    ): Unit = write(writer, customScalarAdapters, value)

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentSnapshot1 {
      var __typename: String? = null

      while(true) {
        when (reader.selectName(keys)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Throws IllegalStateException if __typename is absent, so a CurrentSnapshot1 always carries
      // a type name.
      check(__typename != null) { "__typename was not found" }

      // Rewinding lets readSnapshot see the whole buffered object, not just what remains after the
      // __typename scan.
      reader.rewind()
      val errorLog =
          SnapshotAdapters.SnapshotAdapter.readSnapshot(reader, customScalarAdapters)
      return CurrentSnapshot1(
        __typename,
        errorLog
      )
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CurrentSnapshot1
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      SnapshotAdapters.SnapshotAdapter.writeSnapshot(writer, customScalarAdapters, value.snapshot)
    }
  }

  /**
   * Unlike the other branches, this one has no required field.
   */
  object ServerErrorAdapter : Adapter<OnNGPProgress_ValidationError> {
    private val keys = listOf("description")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        OnNGPProgress_ValidationError = read(reader, customScalarAdapters)


    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: OnNGPProgress_ValidationError
    ): Unit = write(writer, customScalarAdapters, value)

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnNGPProgress_ValidationError {
      var description: String? = null

      while(true) {
        when (reader.selectName(keys)) {
          // NullableStringAdapter accepts a JSON null. A missing key also leaves description null.
          0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return OnNGPProgress_ValidationError(
        description
      )
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: OnNGPProgress_ValidationError
    ) {
      // The key is always written, as JSON null when description is null.
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }
  }
}
