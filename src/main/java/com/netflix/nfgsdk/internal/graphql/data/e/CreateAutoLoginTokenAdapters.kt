/*
 * Converts the createAutoLoginToken mutation's response data between JSON and its Data object,
 * reading one required string field and writing it back under the same key.
 */
package com.netflix.nfgsdk.internal.graphql.data.e

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal class CreateAutoLoginTokenAdapters {
  /**
   * Works on the fields of an object the caller has already opened, so neither method calls
   * beginObject or endObject.
   */
  internal object ParseError : Adapter<com.netflix.nfgsdk.internal.graphql.data.CreateAutoLoginTokenMutation.Data> {
    private val names = listOf("createAutoLoginToken")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.CreateAutoLoginTokenMutation.Data {
      var autoLoginToken: String? = null
      // Each pass reads one listed key. Any selectName result other than index 0 ends the loop.
      loop@ while (true) {
        when (reader.selectName(names)) {
          // A repeated createAutoLoginToken key overwrites the earlier value, so the last one read
          // wins.
          0 -> autoLoginToken = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // If createAutoLoginToken never appeared, the variable is still null and `!!` throws
      // NullPointerException.
      return com.netflix.nfgsdk.internal.graphql.data.CreateAutoLoginTokenMutation.Data(createAutoLoginToken = autoLoginToken!!)
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.CreateAutoLoginTokenMutation.Data,
    ) {
      // The key written here is the only entry in names, so fromJson can read this output back.
      writer.name("createAutoLoginToken")
      StringAdapter.toJson(writer, customScalarAdapters, value.createAutoLoginToken)
    }
  }
}
