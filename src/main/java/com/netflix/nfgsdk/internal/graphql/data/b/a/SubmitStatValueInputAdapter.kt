/*
 * Writes a stat submission as a GraphQL input object with three required fields, and never parses
 * one back.
 */
package com.netflix.nfgsdk.internal.graphql.data.b.a

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.b.NGPStat_SubmitStatValueInput

public class SubmitStatValueInputAdapter private constructor() : Adapter<NGPStat_SubmitStatValueInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NGPStat_SubmitStatValueInput =
      throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NGPStat_SubmitStatValueInput,
  ) {
    // Every field is written unconditionally, with no Optional check, and the keys come out in
    // this order.
    writer.name("statDefinitionName")
    StringAdapter.toJson(writer, customScalarAdapters, value.statDefinitionName)
    writer.name("statValue")
    // statValue goes through AnyAdapter, which writes whatever the value holds, such as a number,
    // string, map or list, as the matching JSON.
    AnyAdapter.toJson(writer, customScalarAdapters, value.statValue)
    writer.name("idempotentKey")
    StringAdapter.toJson(writer, customScalarAdapters, value.idempotentKey)
  }

  public companion object {
    @JvmField
    public val NetworkError: SubmitStatValueInputAdapter = SubmitStatValueInputAdapter()
  }
}
