package com.netflix.nfgsdk.internal.graphql.data.b.a

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public class AppVersionStateAdapter private constructor() :
    Adapter<com.netflix.nfgsdk.internal.graphql.data.b.AppVersionState> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      com.netflix.nfgsdk.internal.graphql.data.b.AppVersionState {
    // nextString()!! throws on a JSON null, so a field that may be null must wrap this adapter
    // with nullable(), as SyntheticAllocationPayloadInputAdapter does for appVersionState.
    return com.netflix.nfgsdk.internal.graphql.data.b.AppVersionState.fromRawValue(reader.nextString()!!)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: com.netflix.nfgsdk.internal.graphql.data.b.AppVersionState,
  ) {
    writer.value(value.rawValue)
  }

  public companion object {
    @JvmField
    public val ParseError: AppVersionStateAdapter = AppVersionStateAdapter()
  }
}
