/*
 * Reads and writes page info fragment data as JSON for PageInfo. read walks the keys of the
 * current object, stores each of the four recognised fields, and builds PageInfo once selectName
 * yields no further listed index. write emits the same four names in the same order. The two
 * booleans are required, while both cursors may be null or absent.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

class PageInfoAdapters {
  object PageInfoAdapter : Adapter<PageInfo> {
    private val fieldNames = listOf("hasNextPage", "hasPreviousPage", "startCursor", "endCursor")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PageInfo =
        read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PageInfo,
    ) = write(writer, customScalarAdapters, value)

    /**
     * A repeated key keeps its last value, and a cursor stays null whether it is absent or given
     * as an explicit JSON null.
     */
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PageInfo {
      var hasNextPage : Boolean? = null
      var hasPreviousPage : Boolean? = null
      var startCursor : String? = null
      var endCursor : String? = null
      while (true) {
        when (reader.selectName(fieldNames)) {
          0 -> hasNextPage =
              BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> hasPreviousPage =
              BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> startCursor =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> endCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If hasNextPage or hasPreviousPage never appeared, the !! here throws a
      // NullPointerException.
      return PageInfo(
          hasNextPage!!,
          hasPreviousPage!!,
          startCursor,
          endCursor
        )
    }
    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PageInfo,
    ) {
      writer.name("hasNextPage")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)

      writer.name("hasPreviousPage")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasPreviousPage)

      // NullableStringAdapter writes a JSON null for a null cursor, so both cursor keys are always
      // present in the output.
      writer.name("startCursor")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.startCursor)

      writer.name("endCursor")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.endCursor)

    }
  }
}
