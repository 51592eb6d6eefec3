package com.netflix.nfgsdk.internal.graphql.data.b.a

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.b.setImp

public class ServerError private constructor() : Adapter<setImp> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): setImp {
    // A JSON null makes nextString()!! throw, so wrap this adapter with nullable() wherever the
    // field may be null.
    return setImp.ParseError.NetworkError(reader.nextString()!!)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: setImp,
  ) {
    // Writes the same bare string that fromJson reads back.
    writer.value(value.rawValue)
  }

  public companion object {
    @JvmField
    public val NoConnectionError: ServerError = ServerError()
  }
}
