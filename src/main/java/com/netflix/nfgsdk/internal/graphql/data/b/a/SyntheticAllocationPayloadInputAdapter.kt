/*
 * Serializes the AddedMultipleContexs payload that SdkConfigParamsInputAdapter sends as
 * androidParams. Each of appVersion, appVersionState, osVersion and sdkVersion is written only
 * when its Optional is Present, so an object with every field Absent produces no keys. The
 * caller's obj() wrapper supplies the surrounding braces, and fromJson always throws.
 */
package com.netflix.nfgsdk.internal.graphql.data.b.a

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.optional
import com.netflix.nfgsdk.internal.graphql.data.b.AddedMultipleContexs

public class SyntheticAllocationPayloadInputAdapter private constructor() : Adapter<AddedMultipleContexs> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddedMultipleContexs =
      throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AddedMultipleContexs,
  ) {
    if(value.appVersion is Optional.Present<String?>) {
      writer.name("appVersion")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.appVersion)
    }

    if(value.appVersionState is Optional.Present<com.netflix.nfgsdk.internal.graphql.data.b.AppVersionState?>) {
      writer.name("appVersionState")
      // The enum adapter is wrapped in nullable() because AppVersionStateAdapter takes only a
      // non-null value. optional() then unwraps the Present value before writing.
      AppVersionStateAdapter.ParseError.nullable().optional().toJson(writer, customScalarAdapters,
          value.appVersionState)
    }

    if(value.osVersion is Optional.Present<String?>) {
      writer.name("osVersion")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.osVersion)
    }

    if(value.sdkVersion is Optional.Present<String?>) {
      writer.name("sdkVersion")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.sdkVersion)
    }

  }

  public companion object {
    @JvmField
    public val NetworkError: SyntheticAllocationPayloadInputAdapter = SyntheticAllocationPayloadInputAdapter()
  }
}
