/*
 * Converts the JSON of an NgpSdkConfigQuery response to its Kotlin data classes and back, using
 * three nested Apollo adapters. Data handles the top level and hands the ngpSdkConfig object to
 * NgpSdkConfig, which in turn hands androidSdkConfig to AndroidSdkConfig. Each reader loops on
 * selectName against its own RESPONSE_NAMES list, so a name's position in that list is its branch
 * number in the matching when. Writers emit every field in a fixed order, nulls included.
 */
package com.netflix.nfgsdk.internal.graphql.data.e

import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.NgpSdkConfigQuery
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

class SdkConfigResponseAdapter {
    object Data : Adapter<NgpSdkConfigQuery.Data> {
        /**
         * The index of each name here is the branch number in read, so a new field must be
         * appended here and given a matching branch.
         */
        private val RESPONSE_NAMES = listOf(
            "ngpSdkConfig"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpSdkConfigQuery.Data = read(reader, customScalarAdapters)

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpSdkConfigQuery.Data) = write(writer, customScalarAdapters, value)

        /**
         * Fields are taken in whatever order they arrive; if ngpSdkConfig never appears, the !!
         * below throws NullPointerException instead of returning partial data.
         */
        public fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpSdkConfigQuery.Data {
            var ngpSdkConfig: NgpSdkConfigQuery.NgpSdkConfig? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj() makes NgpSdkConfig read a nested JSON object; a repeated key simply
                    // overwrites the earlier value.
                    0 -> ngpSdkConfig = NgpSdkConfig.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return NgpSdkConfigQuery.Data(
                ngpSdkConfig = ngpSdkConfig!!
            )
        }

        /**
         * Writes only the name and value pair and opens no object, so the caller must already have
         * begun the enclosing JSON object.
         */
        public fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpSdkConfigQuery.Data) {
            writer.name("ngpSdkConfig")
            NgpSdkConfig.obj().toJson(writer, customScalarAdapters, value.ngpSdkConfig)
        }
    }

    object NgpSdkConfig : Adapter<NgpSdkConfigQuery.NgpSdkConfig> {
        private val RESPONSE_NAMES = listOf(
            "androidSdkConfig",
            "isRemoteDebugLoggerEnabled",
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpSdkConfigQuery.NgpSdkConfig {
            var androidSdkConfig: NgpSdkConfigQuery.AndroidSdkConfig? = null
            var isRemoteDebugLoggerEnabled: Boolean? = null

            // Keys missing from the JSON leave their variable null; for example
            // {"isRemoteDebugLoggerEnabled": true} gives androidSdkConfig = null and the flag
            // true.
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // nullable() turns a JSON null for androidSdkConfig into null instead of
                    // passing it to the object adapter.
                    0 -> androidSdkConfig = AndroidSdkConfig.obj().nullable().fromJson(reader, customScalarAdapters)
                    1 -> isRemoteDebugLoggerEnabled = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            return NgpSdkConfigQuery.NgpSdkConfig(
                androidSdkConfig = androidSdkConfig,
                isRemoteDebugLoggerEnabled = isRemoteDebugLoggerEnabled
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpSdkConfigQuery.NgpSdkConfig) {
            writer.name("androidSdkConfig")
            // A null androidSdkConfig is written as JSON null, so the key is present in the output
            // either way.
            AndroidSdkConfig.obj().nullable().toJson(writer, customScalarAdapters, value.androidSdkConfig)
            writer.name("isRemoteDebugLoggerEnabled")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isRemoteDebugLoggerEnabled)
        }
    }

    object AndroidSdkConfig : Adapter<NgpSdkConfigQuery.AndroidSdkConfig> {
        private val RESPONSE_NAMES = listOf(
            "isDeviceIdTokenDisabled",
            "isSharedLogoutDisabled",
            "isSsoDisabled",
            "ssoRevokedAppPackages",
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpSdkConfigQuery.AndroidSdkConfig {
            var isDeviceIdTokenDisabled: Boolean? = null
            var isSharedLogoutDisabled: Boolean? = null
            var isSsoDisabled: Boolean? = null
            // Both the list and each of its entries may be null, matching the
            // NullableStringAdapter.list().nullable() chain used to read it.
            var ssoRevokedAppPackages: List<String?>? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> isDeviceIdTokenDisabled = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    1 -> isSharedLogoutDisabled = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    2 -> isSsoDisabled = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    // For example ["a", null] becomes listOf("a", null), while a JSON null for the
                    // whole field gives null.
                    3 -> ssoRevokedAppPackages = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            return NgpSdkConfigQuery.AndroidSdkConfig(
                isDeviceIdTokenDisabled = isDeviceIdTokenDisabled,
                isSharedLogoutDisabled = isSharedLogoutDisabled,
                isSsoDisabled = isSsoDisabled,
                ssoRevokedAppPackages = ssoRevokedAppPackages
            )
        }

        /**
         * Writes all four keys in RESPONSE_NAMES order, with null values written as JSON null
         * rather than left out.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpSdkConfigQuery.AndroidSdkConfig) {
            writer.name("isDeviceIdTokenDisabled")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isDeviceIdTokenDisabled)
            writer.name("isSharedLogoutDisabled")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isSharedLogoutDisabled)
            writer.name("isSsoDisabled")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isSsoDisabled)
            writer.name("ssoRevokedAppPackages")
            NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.ssoRevokedAppPackages)
        }
    }
}
