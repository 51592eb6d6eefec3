package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

class ErrorValueAdapters {
  /**
   * @see ErrorValue
   */
  object ErrorValueAdapter : Adapter<ErrorValue> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "value"
    )

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): ErrorValue = readErrorValue(reader, adapters)

    override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: ErrorValue): Unit = writeErrorValue(writer, adapters, value)

    fun readErrorValue(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ErrorValue {
      var typename: String? = null
      var value: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ErrorValue(
        typename = typename!!,
        value = value
      )
    }

    fun writeErrorValue(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ErrorValue,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)

      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }
}
