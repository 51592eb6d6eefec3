/*
 * Reads and writes UiLocale as a bare JSON string through its rawValue.
 */
package com.netflix.nfgsdk.internal.graphql.data.b.a

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.b.UiLocale

public class UiLocaleAdapter private constructor() : Adapter<UiLocale> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UiLocale {
    // A JSON null trips the !! and throws; otherwise the string is passed unchanged to
    // UiLocale.ParseError.AuthFailureError to build the value.
    return UiLocale.ParseError.AuthFailureError(reader.nextString()!!)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UiLocale,
  ) {
    writer.value(value.rawValue)
  }

  public companion object {
    @JvmField
    public val AuthFailureError: UiLocaleAdapter = UiLocaleAdapter()
  }
}
