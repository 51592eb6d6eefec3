/*
 * Writes the login mutation's variables as a JSON input object and cannot read one back. The
 * credentials and recaptchaResult fields go through their own input adapters. The avatar dimension
 * is written as its raw value, and the language list is written as an optional list of strings.
 */
package com.netflix.nfgsdk.internal.graphql.data.e

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginMutation

public object EventAddedAdapter : Adapter<NgpLoginMutation> {
  /**
   * Input variables are only ever serialized, so any attempt to read them throws
   * IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      NgpLoginMutation = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NgpLoginMutation,
  ) {
    writeEventAdded(writer, customScalarAdapters, value)
  }

  @JvmStatic
  public fun writeEventAdded(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NgpLoginMutation,
  ) {
    writer.name("credentials")
    com.netflix.nfgsdk.internal.graphql.data.b.a.LoginCredentialsInputAdapter.ParseError.obj().toJson(writer,
        customScalarAdapters, value.credentials)
    writer.name("recaptchaResult")
    // The nullable wrapper writes JSON null when recaptchaResult is null, instead of calling the
    // inner adapter.
    com.netflix.nfgsdk.internal.graphql.data.b.a.AcquisitionRecaptchaResultInputAdapter.JSONException.obj().nullable().toJson(writer,
        customScalarAdapters, value.recaptchaResult)
    writer.name("avatarDimension")
    // Writes the rawValue of avatarDimension directly, with no adapter in between.
    writer.value(value.avatarDimension.rawValue)
    writer.name("supportedLanguages")
    // A null list is written as JSON null. Otherwise each string is written in order.
    StringAdapter.list().nullable().toJson(writer, customScalarAdapters,
        value.supportedLanguages)
  }
}
