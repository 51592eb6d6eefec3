/*
 * Converts LocalizedStringFields to and from JSON. fromJson and toJson delegate to readErrorValue
 * and writeErrorValue, and those handle just the two fields, __typename and value, inside an
 * object that is already open.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

class ErrorValueAdapters {
  /**
   * @see LocalizedStringFields
   */
  object ErrorValueAdapter : Adapter<LocalizedStringFields> {
    /**
     * The list order sets the indices that selectName returns: 0 for __typename and 1 for value.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "value"
    )

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): LocalizedStringFields = readErrorValue(reader, adapters)

    override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: LocalizedStringFields): Unit = writeErrorValue(writer, adapters, value)

    fun readErrorValue(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LocalizedStringFields {
      var typename: String? = null
      var value: String? = null

      // Fields are read until selectName gives an index outside the list, and a field that never
      // appears leaves its variable null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // __typename is required, so a missing one makes !! throw NullPointerException, while a
      // missing value stays null.
      return LocalizedStringFields(
        __typename = typename!!,
        value = value
      )
    }

    fun writeErrorValue(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LocalizedStringFields,
    ) {
      // Writes names and values only, so the caller must open and close the enclosing object.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }
}
