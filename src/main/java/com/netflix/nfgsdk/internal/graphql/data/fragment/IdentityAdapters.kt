/*
 * Reads and writes a PublicUser as nested JSON with Apollo adapters. IdentityAdapter handles the
 * fields id and publicIdentity, NestedAdapter handles the publicIdentity object with __typename
 * and handle, and FullHandleAdapter handles the handle object with fullHandle. Each nested level
 * is reached through obj() and nullable(). As a result, a JSON null becomes a Kotlin null, and a
 * present value is read or written as its own JSON object.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

class IdentityAdapters {
    object IdentityAdapter : Adapter<PublicUser> {
        /**
         * selectName returns an index into this list, which the when branches below match as 0 for
         * id and 1 for publicIdentity.
         */
        private val names = listOf("id", "publicIdentity")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): PublicUser {
            var id: String? = null
            var publicIdentity: PublicUser.PublicIdentity? = null
            // id is required, and if the object ends without it the not-null assertion throws
            // NullPointerException; a missing or null publicIdentity just stays null.
            while (true) {
                when (reader.selectName(names)) {
                    0 -> {
                        id = StringAdapter.fromJson(reader, customScalarAdapters)
                    }

                    1 -> {
                        // obj() makes the nested adapter begin and end its own JSON object around
                        // its fields, and nullable() returns null for a JSON null without calling
                        // it.
                        publicIdentity = NestedAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    }

                    else -> return PublicUser(id!!, publicIdentity)
                }
            }
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: PublicUser,
        ) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("publicIdentity")
            // The publicIdentity key is always written, holding null when value.publicIdentity is
            // null, so the key is never dropped on output.
            NestedAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.publicIdentity)
        }
    }

    object NestedAdapter : Adapter<PublicUser.PublicIdentity> {
        private val names = listOf("__typename", "handle")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): PublicUser.PublicIdentity {
            var __typename: String? = null
            var handle: PublicUser.Handle? = null
            while (true) {
                when (reader.selectName(names)) {
                    0 -> {
                        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    }

                    1 -> {
                        // A JSON null handle gives handle = null, while {"fullHandle": null} gives
                        // a Handle whose fullHandle is null, so the two cases stay distinct after
                        // parsing.
                        handle = FullHandleAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    }

                    else -> return PublicUser.PublicIdentity(__typename!!, handle)
                }
            }
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: PublicUser.PublicIdentity,
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("handle")
            FullHandleAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.handle)
        }
    }

    object FullHandleAdapter : Adapter<PublicUser.Handle> {
        private val names = listOf("fullHandle")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): PublicUser.Handle {
            // fullHandle stays null both when the key is absent and when its value is JSON null,
            // so a Handle is always built and a missing key causes no exception.
            var fullHandle: String? = null
            while (true) {
                when (reader.selectName(names)) {
                    0 -> {
                        fullHandle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    }

                    else -> return PublicUser.Handle(fullHandle)
                }
            }
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: PublicUser.Handle,
        ) {
            writer.name("fullHandle")
            // NullableStringAdapter writes a JSON null for a null fullHandle, so the key is
            // present in every output.
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullHandle)
        }
    }
}
