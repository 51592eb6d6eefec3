package com.netflix.nfgsdk.internal.graphql.data.e

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation

/**
 * This adapter is input-only for the NgpSSOLogin variables. fromJson always throws because this type is
 * never read from a response.
 */
object ProfileAdapter : Adapter<NgpSSOLoginMutation> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpSSOLoginMutation {
        error("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpSSOLoginMutation) {
        writer.name("ssoToken")
        StringAdapter.toJson(writer, customScalarAdapters, value.ssoToken)

        writer.name("avatarDimension")
        // avatarDimension is written inline as the enum's rawValue string, not through an adapter.
        writer.value(value.avatarDimension.rawValue)

        writer.name("supportedLanguages")
        // The list as a whole may be null and is then written as JSON null. Each entry must be a
        // non-null string.
        StringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.supportedLanguages)

        writer.name("locale")
        // A null locale is written as JSON null rather than left out.
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.locale)
    }
}
