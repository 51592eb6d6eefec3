/*
 * Converts the submitStatsBatch mutation response between JSON and data classes. The Data adapter
 * reads the required list under ngpStat_submitStatValues and sends each element through obj(true),
 * which buffers it so the element adapter can read it twice. For each element, that adapter finds
 * __typename, rewinds, and lets StatResultAdapters.StatResultAdapter build the stat outcome from
 * the same fields. toJson writes __typename followed by the fragment's fields.
 */
package com.netflix.nfgsdk.internal.graphql.data.e

import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

class SubmitStatsBatchAdapters {

  object SubmitStatValues : Adapter<com.netflix.nfgsdk.internal.graphql.data.SubmitStatsBatchMutation.Data> {
    private val RESPONSE_NAMES = listOf(
        "ngpStat_submitStatValues"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.SubmitStatsBatchMutation.Data {
      var submitStatValues:
          List<com.netflix.nfgsdk.internal.graphql.data.SubmitStatsBatchMutation.NgpStat_submitStatValue>? = null

      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // The list is not wrapped in nullable(), so the value must be a JSON array; each element
          // is buffered and parsed on its own.
          0 -> submitStatValues = SubmitStatValue.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If the field never appeared, !! throws NullPointerException, while an empty array gives an
      // empty list.
      return com.netflix.nfgsdk.internal.graphql.data.SubmitStatsBatchMutation.Data(submitStatValues!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        com.netflix.nfgsdk.internal.graphql.data.SubmitStatsBatchMutation.Data) {
      writer.name("ngpStat_submitStatValues")
      // Each element is written as its own JSON object through obj(true).
      SubmitStatValue.obj(true).list().toJson(writer, customScalarAdapters, value.ngpStat_submitStatValues)
    }
  }

  object SubmitStatValue :
      Adapter<com.netflix.nfgsdk.internal.graphql.data.SubmitStatsBatchMutation.NgpStat_submitStatValue> {
    private val RESPONSE_NAMES = listOf(
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.SubmitStatsBatchMutation.NgpStat_submitStatValue {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Fails with IllegalStateException before rewinding when an element has no __typename.
      check(__typename != null) {
        "__typename was not found"
      }

      // rewind so the fragment adapter reads the same object again
      reader.rewind()

      // Reading restarts at the element's first field, so the fragment reader sees __typename as
      // well.
      val fragment =
          com.netflix.nfgsdk.internal.graphql.data.fragment.StatResultAdapters.StatResultAdapter.readStatResult(reader, customScalarAdapters)
      return com.netflix.nfgsdk.internal.graphql.data.SubmitStatsBatchMutation.NgpStat_submitStatValue(
          __typename,
          fragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        com.netflix.nfgsdk.internal.graphql.data.SubmitStatsBatchMutation.NgpStat_submitStatValue) {
      writer.name("__typename")
      // The fragment's fields follow __typename inside the same element object, and no extra
      // braces are written here.
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // write the fragment fields
      com.netflix.nfgsdk.internal.graphql.data.fragment.StatResultAdapters.StatResultAdapter.writeStatResult(writer, customScalarAdapters,
          value.statOutcome)
    }
  }
}
