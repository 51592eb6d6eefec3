/*
 * Reads and writes the response data of the NgpProgressReadSlot query. ProgressSlotAdapter handles
 * the top-level data object and passes its one field to ProgressResultAdapter.
 * ProgressResultAdapter reads __typename first, then rewinds so that SlotAdapter or
 * DescriptionAdapter can read the same object, depending on which type name matches. SlotAdapter
 * hands currentSnapshot to SlotFragmentAdapter, which reads __typename and rewinds again for
 * SnapshotAdapters.SnapshotAdapter.readSnapshot. Each rewind relies on the caller wrapping the
 * adapter in obj(true), which buffers the nested object so that it can be read more than once.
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
import com.netflix.nfgsdk.internal.graphql.data.NgpProgressReadSlotQuery.NgpProgress_slot as ProgressSlotResult
import com.netflix.nfgsdk.internal.graphql.data.NgpProgressReadSlotQuery.Data as ProgressSlotData
import com.netflix.nfgsdk.internal.graphql.data.NgpProgressReadSlotQuery.CurrentSnapshot as ProgressSnapshot
import com.netflix.nfgsdk.internal.graphql.data.NgpProgressReadSlotQuery.OnNGPProgress_Slot as ProgressSlot
import com.netflix.nfgsdk.internal.graphql.data.NgpProgressReadSlotQuery.OnNGPProgress_ValidationError as ProgressValidationError

class SlotAdapters {
    object ProgressSlotAdapter : Adapter<ProgressSlotData> {
        /**
         * The position of a name in NAMES is the index that selectName returns, which is what the
         * when branches match on.
         */
        private val NAMES = listOf("ngpProgress_slot")

        @Suppress("NAME_SHADOWING")
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): ProgressSlotData {
            // Stays null if the key is absent or its value is JSON null, and the data object is
            // then built with a null field.
            var _ngpProgress_slot: ProgressSlotResult? = null
            while (true) {
                when (reader.selectName(NAMES)) {
                    // The loop ends when selectName gives anything but 0. obj(true) buffers the
                    // nested object so ProgressResultAdapter can rewind inside it, and nullable()
                    // turns a JSON null into a null result.
                    0 -> _ngpProgress_slot = ProgressResultAdapter.obj(true).nullable()
                            .fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return ProgressSlotData(
                _ngpProgress_slot
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: ProgressSlotData,
        ) {
            writer.name("ngpProgress_slot")
            // Writes the nested value inside its own braces, or writes null.
            ProgressResultAdapter.obj(true).nullable()
                .toJson(writer, customScalarAdapters, value.ngpProgress_slot)
        }
    }

    object ProgressResultAdapter : Adapter<ProgressSlotResult> {
        private val NAMES = listOf("__typename")

        @Suppress("NAME_SHADOWING")
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): ProgressSlotResult {
            var __typename: String? = null
            var onNGPProgress_Slot: ProgressSlot? = null
            var onNGPProgress_ValidationError: ProgressValidationError? = null
            // Only __typename is matched here. The other keys are skipped now and read after the
            // rewind below.
            while (true) {
                when (reader.selectName(NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A missing __typename throws IllegalStateException, because the type checks below
            // cannot run without it.
            check(__typename != null) { "__typename was not found" }
            // Each matching type reads the same object again from its start.
            reader.rewind()
            // For example, a __typename of "NGPProgress_ValidationError" fails this check, leaving
            // onNGPProgress_Slot null, and passes the next one, so only the validation error is
            // filled.
            if (possibleTypes("NGPProgress_Slot").evaluate(customScalarAdapters.variables(), __typename)) {
                onNGPProgress_Slot = SlotAdapter.fromJson(reader, customScalarAdapters)
            }
            // SlotAdapter may have consumed the object, so the reader must return to its start
            // again before the second check.
            reader.rewind()
            if (possibleTypes("NGPProgress_ValidationError").evaluate(customScalarAdapters.variables(), __typename)) {
                onNGPProgress_ValidationError = DescriptionAdapter.fromJson(reader, customScalarAdapters)
            }
            return ProgressSlotResult(
                __typename,
                onNGPProgress_Slot,
                onNGPProgress_ValidationError
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: ProgressSlotResult,
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // The inline fields are written straight into the current object next to __typename,
            // with no braces of their own. The enclosing obj() supplies them.
            val slot = value.onNGPProgress_Slot
            if (slot != null) {
                SlotAdapter.toJson(writer, customScalarAdapters, slot)
            }
            val validationError = value.onNGPProgress_ValidationError
            if (validationError != null) {
                DescriptionAdapter.toJson(writer, customScalarAdapters, validationError)
            }
        }
    }

    object DescriptionAdapter : Adapter<ProgressValidationError> {
        private val NAMES = listOf("description")

        @Suppress("NAME_SHADOWING")
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): ProgressValidationError {
            var description: String? = null
            while (true) {
                when (reader.selectName(NAMES)) {
                    // The result is null both when the key is absent and when its value is JSON
                    // null.
                    0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return ProgressValidationError(
                description
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: ProgressValidationError,
        ) {
            writer.name("description")
            NullableStringAdapter.toJson(writer, customScalarAdapters,
                    value.description)
        }
    }

    object SlotAdapter : Adapter<ProgressSlot> {
        private val NAMES = listOf("slotClientId", "currentSnapshot")

        @Suppress("NAME_SHADOWING")
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): ProgressSlot {
            var slotClientId: String? = null
            var currentSnapshot: ProgressSnapshot? = null
            while (true) {
                when (reader.selectName(NAMES)) {
                    0 -> slotClientId = StringAdapter.fromJson(reader, customScalarAdapters)
                    // Buffering currentSnapshot lets SlotFragmentAdapter rewind it after reading
                    // __typename.
                    1 -> currentSnapshot = SlotFragmentAdapter.obj(true).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Both fields are required: if either key is missing, the !! throws
            // NullPointerException.
            return ProgressSlot(
                slotClientId!!,
                currentSnapshot!!
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: ProgressSlot,
        ) {
            writer.name("slotClientId")
            StringAdapter.toJson(writer, customScalarAdapters, value.slotClientId)
            writer.name("currentSnapshot")
            SlotFragmentAdapter.obj(true).toJson(writer, customScalarAdapters, value.currentSnapshot)
        }
    }

    object SlotFragmentAdapter : Adapter<ProgressSnapshot> {
        private val NAMES = listOf("__typename")

        @Suppress("NAME_SHADOWING")
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): ProgressSnapshot {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // As in ProgressResultAdapter, a missing __typename throws before the fragment is
            // read.
            check(__typename != null) { "__typename was not found" }
            // The fragment reads the same object again from its start.
            reader.rewind()
            // The fragment reader starts at the beginning of the buffered object because of the
            // rewind above.
            val slotFragment = com.netflix.nfgsdk.internal.graphql.data.fragment.SnapshotAdapters.SnapshotAdapter.readSnapshot(reader, customScalarAdapters)
            return ProgressSnapshot(
                __typename,
                slotFragment
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: ProgressSnapshot,
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // The fragment's fields go into the same object after __typename, not into a nested
            // one.
            com.netflix.nfgsdk.internal.graphql.data.fragment.SnapshotAdapters.SnapshotAdapter.writeSnapshot(writer, customScalarAdapters, value.snapshot)
        }
    }
}
