/*
 * Converts the getAggregatedStatValue query response between JSON and data classes. The Data
 * adapter handles the one optional top-level field and passes its object to the second adapter
 * through obj(true), which buffers that object so it can be read twice. The second adapter first
 * scans for __typename, then rewinds and lets AggregatedStatOutcomeAdapter read the same object,
 * and it keeps both results side by side. Writing mirrors this by emitting __typename followed by
 * the fragment's fields in one object.
 */
package com.netflix.nfgsdk.internal.graphql.data.e

import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

class GetAggregatedStatValueAdapters {

  /**
   * Adapter for the object that holds the single optional stat value. Its fields are read into
   * GetAggregatedStatValueQuery.Data.
   */
  object AggregatedStat : Adapter<com.netflix.nfgsdk.internal.graphql.data.GetAggregatedStatValueQuery.Data> {
    private val RESPONSE_NAMES = listOf(
        "ngpStat_aggregatedStatValue"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.GetAggregatedStatValueQuery.Data {
      var aggregatedStatValue: com.netflix.nfgsdk.internal.graphql.data.GetAggregatedStatValueQuery.NgpStat_aggregatedStatValue? = null

      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // The buffering from obj(true) is what lets the rewind in AggregatedStatValue return to
          // the start of this object; a plain obj() would not allow it.
          0 -> aggregatedStatValue = AggregatedStatValue.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.netflix.nfgsdk.internal.graphql.data.GetAggregatedStatValueQuery.Data(
          aggregatedStatValue
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        com.netflix.nfgsdk.internal.graphql.data.GetAggregatedStatValueQuery.Data) {
      // A null value passes through nullable() and is written as JSON null under this name.
      writer.name("ngpStat_aggregatedStatValue")
      AggregatedStatValue.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpStat_aggregatedStatValue)
    }
  }

  object AggregatedStatValue : Adapter<com.netflix.nfgsdk.internal.graphql.data.GetAggregatedStatValueQuery.NgpStat_aggregatedStatValue> {
    private val RESPONSE_NAMES = listOf(
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.GetAggregatedStatValueQuery.NgpStat_aggregatedStatValue {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Throws IllegalStateException with the message below when the object lacks __typename,
      // before any fragment parsing starts.
      check(__typename != null) {
        "__typename was not found"
      }

      // rewind so the fragment adapter reads the same object again
      reader.rewind()

      // After the rewind, the fragment adapter reads from the object's first field again,
      // __typename included.
      val fragment =
          com.netflix.nfgsdk.internal.graphql.data.fragment.AggregatedStatOutcomeAdapters.AggregatedStatOutcomeAdapter.fromJson(reader, customScalarAdapters)
      return com.netflix.nfgsdk.internal.graphql.data.GetAggregatedStatValueQuery.NgpStat_aggregatedStatValue(
          __typename,
          fragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        com.netflix.nfgsdk.internal.graphql.data.GetAggregatedStatValueQuery.NgpStat_aggregatedStatValue) {
      // No braces are written here: __typename and the fragment's fields land in the same JSON
      // object opened by the obj() wrapper.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // write the fragment fields
      com.netflix.nfgsdk.internal.graphql.data.fragment.AggregatedStatOutcomeAdapters.AggregatedStatOutcomeAdapter.toJson(writer, customScalarAdapters,
          value.aggregatedStatOutcome)
    }
  }
}
