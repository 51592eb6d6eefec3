/*
 * Writes a RefreshAccountQuery's avatarDimension and supportedLanguages as JSON name/value pairs
 * and rejects reading. toJson hands off to writeValue, which opens no object itself, so the caller
 * must already have begun a JSON object on the writer.
 */
package com.netflix.nfgsdk.internal.graphql.data.e

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.netflix.nfgsdk.internal.graphql.data.RefreshAccountQuery

object AvatarDimensionAdapter : Adapter<RefreshAccountQuery> {

  /**
   * Always throws, so this adapter can only serialize and never parses a response.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RefreshAccountQuery =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RefreshAccountQuery) {
    writeValue(writer, customScalarAdapters, value)
  }

  @Suppress("DuplicatedCode")
  fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RefreshAccountQuery) {
    val data = value
    writer.name("avatarDimension")
    // Only the rawValue string is written.
    writer.value(data.avatarDimension.rawValue)
    writer.name("supportedLanguages")
    // nullable() wraps the list adapter, so a null supportedLanguages is written as JSON null
    // rather than skipped.
    StringAdapter.list().nullable()
      .toJson(writer, customScalarAdapters, data.supportedLanguages)
  }
}
