/*
 * Reads and writes the response data of the NgpCreateSSOToken operation, which holds a single
 * string field, createSSOToken. fromJson collects that field and skips any other keys.
 */
package com.netflix.nfgsdk.internal.graphql.data.e

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.NgpCreateSSOToken.Data as SsoTokenData

class SsoTokenAdapters {
    object SsoTokenAdapter : Adapter<SsoTokenData> {
        private val NAMES = listOf("createSSOToken")

        @Suppress("NAME_SHADOWING")
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): SsoTokenData {
            var createSSOToken: String? = null
            while (true) {
                when (reader.selectName(NAMES)) {
                    0 -> createSSOToken = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // If createSSOToken is absent, the !! throws NullPointerException, so the data object
            // is never built without a token.
            return SsoTokenData(
                createSSOToken!!
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: SsoTokenData,
        ) {
            writer.name("createSSOToken")
            StringAdapter.toJson(writer, customScalarAdapters,
                    value.createSSOToken)
        }
    }
}
