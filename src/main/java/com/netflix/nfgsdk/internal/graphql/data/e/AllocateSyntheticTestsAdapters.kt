/*
 * Converts the allocateSyntheticTests mutation response between JSON and its Kotlin data classes.
 * The outer adapter reads or writes the single top-level field and hands each list element to the
 * inner adapter. That inner adapter is wrapped by obj() for the surrounding braces, list() for the
 * array and nullable() so the whole list may be JSON null. The inner adapter maps the two integer
 * fields of one element.
 */
package com.netflix.nfgsdk.internal.graphql.data.e

import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

class AllocateSyntheticTestsAdapters {

  object AllocateSyntheticTests : Adapter<com.netflix.nfgsdk.internal.graphql.data.AllocateSyntheticTestsMutation.Data> {
    private val RESPONSE_NAMES = listOf(
        "allocateSyntheticTests"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.AllocateSyntheticTestsMutation.Data {
      var allocateSyntheticTests:
          List<com.netflix.nfgsdk.internal.graphql.data.AllocateSyntheticTestsMutation.AllocateSyntheticTest>? = null

      while (true) {
        // selectName gives the index of the current field in RESPONSE_NAMES, and any other result
        // ends the loop, so a field that never appears leaves its variable null.
        when (reader.selectName(RESPONSE_NAMES)) {
          // The elements are not wrapped in nullable(), so only the list as a whole may be null,
          // not single entries.
          0 -> allocateSyntheticTests =
              SyntheticTest.obj().list().nullable().fromJson(
                  reader, customScalarAdapters)
          else -> break
        }
      }
      return com.netflix.nfgsdk.internal.graphql.data.AllocateSyntheticTestsMutation.Data(
          allocateSyntheticTests)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        com.netflix.nfgsdk.internal.graphql.data.AllocateSyntheticTestsMutation.Data) {
      writer.name("allocateSyntheticTests")
      SyntheticTest.obj().list().nullable().toJson(writer,
          customScalarAdapters, value.allocateSyntheticTests)
    }
  }

  object SyntheticTest :
      Adapter<com.netflix.nfgsdk.internal.graphql.data.AllocateSyntheticTestsMutation.AllocateSyntheticTest> {
    private val RESPONSE_NAMES = listOf(
        "testId",
        "cell"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.AllocateSyntheticTestsMutation.AllocateSyntheticTest {
      var testId: Int? = null
      var cell: Int? = null
      // Fields may arrive in either order because each index picks its own variable, and a field
      // seen twice keeps its last value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> testId = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> cell = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are required: !! throws NullPointerException if testId or cell was absent from
      // the element object.
      return com.netflix.nfgsdk.internal.graphql.data.AllocateSyntheticTestsMutation.AllocateSyntheticTest(
          testId!!,
          cell!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        com.netflix.nfgsdk.internal.graphql.data.AllocateSyntheticTestsMutation.AllocateSyntheticTest) {
      // The braces come from the obj() wrapper in the caller, so only name/value pairs are written
      // here.
      writer.name("testId")
      IntAdapter.toJson(writer, customScalarAdapters, value.testId)

      writer.name("cell")
      IntAdapter.toJson(writer, customScalarAdapters, value.cell)
    }
  }
}
