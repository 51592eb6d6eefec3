/*
 * Converts the JSON result of the ngpProgress_deleteSlot mutation to and from the nested types of
 * NgpProgressDeleteSlotMutation using Apollo adapters. DeleteSlotAdapter reads the top field and
 * passes its buffered object to DeleteSlotResultAdapter. That adapter reads __typename first, then
 * rewinds so CurrentSnapshotAdapter, SlotIdsAdapter or DescriptionAdapter can read the same object
 * when the type name matches. CurrentSnapshotAdapter hands its nested object to SnapshotAdapter,
 * which leaves every field but __typename to the shared snapshot fragment adapter. Writing follows
 * the same nesting; each write emits names and values only, and the obj() wrappers add the object
 * braces.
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
import com.netflix.nfgsdk.internal.graphql.data.NgpProgressDeleteSlotMutation

/**
 * Holds only stateless singleton adapters; the only field each keeps is its fixed list of names.
 */
class DeleteSlotAdapters {
    /**
     * Adapter for the mutation's data root, which has one nullable field, ngpProgress_deleteSlot.
     */
    object DeleteSlotAdapter : Adapter<NgpProgressDeleteSlotMutation.AuthFailureError> {
        /**
         * Names matched by selectName; a name's position in this list is the index the when
         * branches test.
         */
        private val names = listOf("ngpProgress_deleteSlot")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpProgressDeleteSlotMutation.AuthFailureError {
            // Stays null if the field is absent or JSON null, so the result can carry no delete
            // outcome at all.
            var ngpProgress_deleteSlot: NgpProgressDeleteSlotMutation.ParseError? = null
            // selectName returns the index of a listed name and -1 once the object has no more
            // matching fields, which ends the loop.
            while (true) {
                when (reader.selectName(names)) {
                    // obj(true) buffers the nested object so DeleteSlotResultAdapter can rewind
                    // it; nullable() maps a JSON null to null before the inner adapter runs.
                    0 -> ngpProgress_deleteSlot = DeleteSlotResultAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return NgpProgressDeleteSlotMutation.AuthFailureError(ngpProgress_deleteSlot)
        }

        /**
         * Forwards to write, which emits the field name and value but not the surrounding object
         * braces.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpProgressDeleteSlotMutation.AuthFailureError) {
            write(writer, customScalarAdapters, value)
        }

        /**
         * Lets parent adapters read this type directly with the reader they already hold; gives
         * the same result as fromJson.
         */
        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpProgressDeleteSlotMutation.AuthFailureError {
            return fromJson(reader, customScalarAdapters)
        }

        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpProgressDeleteSlotMutation.AuthFailureError) {
            writer.name("ngpProgress_deleteSlot")
            DeleteSlotResultAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpProgress_deleteSlot)
        }
    }

    /**
     * Reads the result object, whose concrete GraphQL type is given by __typename; it fills one
     * nullable slot for each possible type.
     */
    object DeleteSlotResultAdapter : Adapter<NgpProgressDeleteSlotMutation.ParseError> {
        private val names = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpProgressDeleteSlotMutation.ParseError {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(names)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // __typename is required because it chooses the branches below, so a missing one fails
            // the parse with IllegalStateException.
            if (__typename == null) {
                throw IllegalStateException("__typename was not found")
            }
            // Each possible type is read from the start of the same object.
            reader.rewind()
            // Example: with __typename NGPProgress_DeleteSlotSuccess only the second check is
            // true, so slotConflict and description stay null while deleteSlotSuccess holds both
            // ids. An unrecognised type name leaves all three null and still returns normally.
            val slotConflict = if (possibleTypes("NGPProgress_SlotConflictError").evaluate(customScalarAdapters.variables(), __typename)) CurrentSnapshotAdapter.read(reader, customScalarAdapters) else null
            // Rewinds again because the branch above may have consumed the object's fields.
            reader.rewind()
            val deleteSlotSuccess = if (possibleTypes("NGPProgress_DeleteSlotSuccess").evaluate(customScalarAdapters.variables(), __typename)) SlotIdsAdapter.read(reader, customScalarAdapters) else null
            reader.rewind()
            val description = if (possibleTypes("NGPProgress_ValidationError").evaluate(customScalarAdapters.variables(), __typename)) DescriptionAdapter.read(reader, customScalarAdapters) else null
            return NgpProgressDeleteSlotMutation.ParseError(__typename, slotConflict, deleteSlotSuccess, description)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpProgressDeleteSlotMutation.ParseError) {
            write(writer, customScalarAdapters, value)
        }

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpProgressDeleteSlotMutation.ParseError {
            return fromJson(reader, customScalarAdapters)
        }

        /**
         * Writes __typename first, then the fields of each non-null type slot in this fixed order,
         * all into one open object.
         */
        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpProgressDeleteSlotMutation.ParseError) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            val slotConflict = value.onNGPProgress_SlotConflictError
            if (slotConflict != null) {
                CurrentSnapshotAdapter.write(writer, customScalarAdapters, slotConflict)
            }
            val deleteSlotSuccess = value.onNGPProgress_DeleteSlotSuccess
            if (deleteSlotSuccess != null) {
                SlotIdsAdapter.write(writer, customScalarAdapters, deleteSlotSuccess)
            }
            val description = value.onNGPProgress_ValidationError
            if (description != null) {
                DescriptionAdapter.write(writer, customScalarAdapters, description)
            }
        }
    }

    /**
     * Reads the fields of the NGPProgress_SlotConflictError branch: one nullable currentSnapshot
     * object.
     */
    object CurrentSnapshotAdapter : Adapter<NgpProgressDeleteSlotMutation.valueOf> {
        private val names = listOf("currentSnapshot")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpProgressDeleteSlotMutation.valueOf {
            var currentSnapshot: NgpProgressDeleteSlotMutation.JSONException? = null
            while (true) {
                when (reader.selectName(names)) {
                    // Buffered so SnapshotAdapter can read __typename and then rewind for the
                    // fragment.
                    0 -> currentSnapshot = SnapshotAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return NgpProgressDeleteSlotMutation.valueOf(currentSnapshot)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpProgressDeleteSlotMutation.valueOf) {
            write(writer, customScalarAdapters, value)
        }

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpProgressDeleteSlotMutation.valueOf {
            return fromJson(reader, customScalarAdapters)
        }

        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpProgressDeleteSlotMutation.valueOf) {
            writer.name("currentSnapshot")
            SnapshotAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.currentSnapshot)
        }
    }

    /**
     * Reads a snapshot object; __typename is kept here, and all other fields go through the shared
     * SnapshotAdapters fragment adapter.
     */
    object SnapshotAdapter : Adapter<NgpProgressDeleteSlotMutation.JSONException> {
        private val names = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpProgressDeleteSlotMutation.JSONException {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(names)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            if (__typename == null) {
                throw IllegalStateException("__typename was not found")
            }
            // Rewinds so the fragment reader sees the whole object, including fields passed while
            // looking for __typename.
            reader.rewind()
            val snapshot = com.netflix.nfgsdk.internal.graphql.data.fragment.SnapshotAdapters.SnapshotAdapter.readSnapshot(reader, customScalarAdapters)
            return NgpProgressDeleteSlotMutation.JSONException(__typename, snapshot)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpProgressDeleteSlotMutation.JSONException) {
            write(writer, customScalarAdapters, value)
        }

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpProgressDeleteSlotMutation.JSONException {
            return fromJson(reader, customScalarAdapters)
        }

        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpProgressDeleteSlotMutation.JSONException) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // The fragment writer appends its fields after __typename, inside the same object.
            com.netflix.nfgsdk.internal.graphql.data.fragment.SnapshotAdapters.SnapshotAdapter.writeSnapshot(writer, customScalarAdapters, value.snapshot)
        }
    }

    /**
     * Reads the fields of the NGPProgress_DeleteSlotSuccess branch: two string ids.
     */
    object SlotIdsAdapter : Adapter<NgpProgressDeleteSlotMutation.NoConnectionError> {
        private val names = listOf("slotClientId", "lastSnapshotId")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpProgressDeleteSlotMutation.NoConnectionError {
            var slotClientId: String? = null
            var lastSnapshotId: String? = null
            while (true) {
                when (reader.selectName(names)) {
                    0 -> slotClientId = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> lastSnapshotId = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Both ids are required; if either field is absent, its variable is still null and !!
            // throws NullPointerException.
            return NgpProgressDeleteSlotMutation.NoConnectionError(slotClientId!!, lastSnapshotId!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpProgressDeleteSlotMutation.NoConnectionError) {
            write(writer, customScalarAdapters, value)
        }

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpProgressDeleteSlotMutation.NoConnectionError {
            return fromJson(reader, customScalarAdapters)
        }

        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpProgressDeleteSlotMutation.NoConnectionError) {
            writer.name("slotClientId")
            StringAdapter.toJson(writer, customScalarAdapters, value.slotClientId)
            writer.name("lastSnapshotId")
            StringAdapter.toJson(writer, customScalarAdapters, value.lastSnapshotId)
        }
    }

    /**
     * Reads the NGPProgress_ValidationError branch; a description that is absent or JSON null
     * gives a null description.
     */
    object DescriptionAdapter : Adapter<NgpProgressDeleteSlotMutation.ServerError> {
        private val names = listOf("description")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpProgressDeleteSlotMutation.ServerError {
            var description: String? = null
            while (true) {
                when (reader.selectName(names)) {
                    0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return NgpProgressDeleteSlotMutation.ServerError(description)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpProgressDeleteSlotMutation.ServerError) {
            write(writer, customScalarAdapters, value)
        }

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpProgressDeleteSlotMutation.ServerError {
            return fromJson(reader, customScalarAdapters)
        }

        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpProgressDeleteSlotMutation.ServerError) {
            writer.name("description")
            // Writes JSON null when description is null, so the name is always followed by a
            // value.
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
        }
    }
}
