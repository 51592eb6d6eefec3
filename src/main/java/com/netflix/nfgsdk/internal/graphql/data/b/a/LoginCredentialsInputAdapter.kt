/*
 * Writes LoginCredentials as the fields of a GraphQL input object; fromJson always throws, so the
 * type is never parsed back.
 */
package com.netflix.nfgsdk.internal.graphql.data.b.a

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.optional
import com.netflix.nfgsdk.internal.graphql.data.b.LoginCredentials

public class LoginCredentialsInputAdapter private constructor() : Adapter<LoginCredentials> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LoginCredentials =
      throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LoginCredentials,
  ) {
    // userLoginId and password are required and are always written as plain strings, in this
    // order, before the optional countryCode.
    writer.name("userLoginId")
    StringAdapter.toJson(writer, customScalarAdapters, value.userLoginId)
    writer.name("password")
    StringAdapter.toJson(writer, customScalarAdapters, value.password)
    // countryCode is omitted when Absent, while Present(null) writes an explicit JSON null through
    // the optional nullable adapter, so not sending it and sending null stay distinct in the
    // output.
    if(value.countryCode is Optional.Present<String?>) {
      writer.name("countryCode")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.countryCode)
    }
  }

  public companion object {
    @JvmField
    public val ParseError: LoginCredentialsInputAdapter = LoginCredentialsInputAdapter()
  }
}
