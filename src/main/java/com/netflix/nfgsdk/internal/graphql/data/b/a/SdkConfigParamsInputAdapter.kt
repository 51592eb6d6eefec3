/*
 * Serializes SdkConfigParams as a GraphQL input object whose only written field is androidParams;
 * fromJson always throws.
 */
package com.netflix.nfgsdk.internal.graphql.data.b.a

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.optional
import com.netflix.nfgsdk.internal.graphql.data.b.SdkConfigParams
import com.netflix.nfgsdk.internal.graphql.data.b.AddedMultipleContexs

public class SdkConfigParamsInputAdapter private constructor() : Adapter<SdkConfigParams> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SdkConfigParams =
      throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SdkConfigParams,
  ) {
    if(value.androidParams is Optional.Present<AddedMultipleContexs?>) {
      writer.name("androidParams")
      // The payload adapter is wrapped in obj() so its fields land inside a nested JSON object, in
      // nullable() so a null value is accepted, and in optional() to unwrap the Present value. An
      // Absent androidParams skips the key altogether.
      SyntheticAllocationPayloadInputAdapter.NetworkError.obj().nullable().optional().toJson(writer, customScalarAdapters,
          value.androidParams)
    }

  }

  public companion object {
    @JvmField
    public val AuthFailureError: SdkConfigParamsInputAdapter = SdkConfigParamsInputAdapter()
  }
}
