/*
 * Writes the variables of the NgpProgressSaveSlot mutation as JSON and cannot be read back, since
 * fromJson always throws. toJson writes four fields in a fixed order: slotName and base64Data must
 * be non-null strings, while snapShotId and crc may be null.
 */
package com.netflix.nfgsdk.internal.graphql.data.e

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.NgpProgressSaveSlotMutation

object ExclusiveSessionAdapter : Adapter<NgpProgressSaveSlotMutation> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpProgressSaveSlotMutation {
        error("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpProgressSaveSlotMutation) {
        writer.name("slotName")
        StringAdapter.toJson(writer, customScalarAdapters, value.slotName)

        writer.name("snapShotId")
        // NullableStringAdapter writes a JSON null when the value is null, so the key is always
        // present in the output.
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.snapShotId)

        writer.name("base64Data")
        StringAdapter.toJson(writer, customScalarAdapters, value.base64Data)

        writer.name("crc")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.crc)
    }
}
