/*
 * Converts the LimitsExceededErrorType enum to and from its raw JSON string, through one shared
 * instance in the companion.
 */
package com.netflix.nfgsdk.internal.graphql.data.b.a

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.b.LimitsExceededErrorType

public class LimitsExceededErrorTypeAdapter private constructor() : Adapter<LimitsExceededErrorType> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LimitsExceededErrorType {
    // A JSON null makes nextString() return null, and the !! then throws NullPointerException, so
    // this adapter reads only non-null values.
    return LimitsExceededErrorType.fromRawValue(reader.nextString()!!)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LimitsExceededErrorType,
  ) {
    writer.value(value.rawValue)
  }

  public companion object {
    @JvmField
    public val NoConnectionError: LimitsExceededErrorTypeAdapter = LimitsExceededErrorTypeAdapter()
  }
}
