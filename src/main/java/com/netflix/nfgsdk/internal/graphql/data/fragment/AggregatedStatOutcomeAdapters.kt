/*
 * Converts the AggregatedStatOutcome fragment to and from JSON with Apollo adapters, one object
 * per Kotlin class. The outer adapter first reads __typename and then rewinds before each branch
 * check, so the reader it is given must support rewind. Each branch adapter reads only its own
 * listed keys and builds its class. A required key that was never read makes it fail with
 * NullPointerException. When writing, none of these adapters opens or closes a JSON object, so all
 * fields go into the object the caller has already begun.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

class AggregatedStatOutcomeAdapters {
    object AggregatedStatOutcomeAdapter : Adapter<AggregatedStatOutcome> {
        private val names = listOf("__typename")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): AggregatedStatOutcome {
            var __typename: String? = null
            // Any selectName result other than 0 ends this loop.
            while (true) {
                when (reader.selectName(names)) {
                    0 -> {
                        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    }

                    else -> break
                }
            }
            // If no __typename was read, this throws IllegalStateException with the given message.
            checkNotNull(__typename) { "__typename was not found" }
            // The reader is rewound before each inline fragment so every matching type reads the same object again.
            reader.rewind()
            var onSuccess: AggregatedStatOutcome.OnSuccess? = null
            // A single-name possibleTypes evaluates true only when __typename equals that name.
            // For example, __typename NGPStat_StatValueSuccess fills onSuccess and fails the two
            // later checks, so at most one branch is non-null.
            if (possibleTypes("NGPStat_StatValueSuccess").evaluate(customScalarAdapters.variables(), __typename)) {
                onSuccess = OnSuccessAdapter.fromJson(reader, customScalarAdapters)
            }
            reader.rewind()
            var onUnknownError: AggregatedStatOutcome.OnUnknownError? = null
            if (possibleTypes("NGPStat_UnknownStatDefinitionError").evaluate(customScalarAdapters.variables(), __typename)) {
                onUnknownError = OnUnknownErrorAdapter.fromJson(reader, customScalarAdapters)
            }
            reader.rewind()
            var onNotFoundError: AggregatedStatOutcome.OnNotFoundError? = null
            if (possibleTypes("NGPStat_StatValueNotFoundError").evaluate(customScalarAdapters.variables(), __typename)) {
                onNotFoundError = OnNotFoundErrorAdapter.fromJson(reader, customScalarAdapters)
            }
            // A __typename that matches none of the three conditions still yields an object, with
            // all branch fields null.
            return AggregatedStatOutcome(__typename, onSuccess, onUnknownError, onNotFoundError)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: AggregatedStatOutcome,
        ) {
            // __typename is written first, and the non-null branch's fields follow in the same
            // object; with onSuccess set, the keys are __typename, statDefinitionName and
            // aggregatedStatValue.
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            if (value.onSuccess != null) {
                OnSuccessAdapter.toJson(writer, customScalarAdapters, value.onSuccess)
            }
            if (value.onUnknownError != null) {
                OnUnknownErrorAdapter.toJson(writer, customScalarAdapters, value.onUnknownError)
            }
            if (value.onNotFoundError != null) {
                OnNotFoundErrorAdapter.toJson(writer, customScalarAdapters, value.onNotFoundError)
            }
        }
    }

    object OnSuccessAdapter : Adapter<AggregatedStatOutcome.OnSuccess> {
        /**
         * selectName returns an index into this list, so index 0 is statDefinitionName and 1 is
         * aggregatedStatValue in the when below; reordering the list without the branches would
         * swap the fields.
         */
        private val names = listOf("statDefinitionName", "aggregatedStatValue")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): AggregatedStatOutcome.OnSuccess {
            var statDefinitionName: String? = null
            var aggregatedStatValue: Any? = null
            // The fields may arrive in either order. The first selectName result other than 0 or 1
            // ends parsing, and the not-null assertions then throw NullPointerException if either
            // field was never read.
            while (true) {
                when (reader.selectName(names)) {
                    0 -> {
                        statDefinitionName = StringAdapter.fromJson(reader, customScalarAdapters)
                    }

                    1 -> {
                        // AnyAdapter reads whatever JSON value is present, whether a scalar, a
                        // list or an object, into a plain Kotlin value.
                        aggregatedStatValue = AnyAdapter.fromJson(reader, customScalarAdapters)
                    }

                    else -> return AggregatedStatOutcome.OnSuccess(statDefinitionName!!, aggregatedStatValue!!)
                }
            }
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: AggregatedStatOutcome.OnSuccess,
        ) {
            writer.name("statDefinitionName")
            StringAdapter.toJson(writer, customScalarAdapters, value.statDefinitionName)
            writer.name("aggregatedStatValue")
            // AnyAdapter writes the value back in its JSON shape, so a Map read from an object is
            // written as an object.
            AnyAdapter.toJson(writer, customScalarAdapters, value.aggregatedStatValue)
        }
    }

    object OnUnknownErrorAdapter : Adapter<AggregatedStatOutcome.OnUnknownError> {
        private val names = listOf("__typename")

        /**
         * After the outer adapter's rewind, this reads the same __typename the outer loop already
         * read, so the parent and this branch carry equal type names.
         */
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): AggregatedStatOutcome.OnUnknownError {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(names)) {
                    0 -> {
                        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    }

                    else -> return AggregatedStatOutcome.OnUnknownError(__typename!!)
                }
            }
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: AggregatedStatOutcome.OnUnknownError,
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        }
    }

    object OnNotFoundErrorAdapter : Adapter<AggregatedStatOutcome.OnNotFoundError> {
        private val names = listOf("__typename")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): AggregatedStatOutcome.OnNotFoundError {
            // A missing __typename fails here at the not-null assertion with NullPointerException,
            // unlike the outer adapter's IllegalStateException.
            var __typename: String? = null
            while (true) {
                when (reader.selectName(names)) {
                    0 -> {
                        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    }

                    else -> return AggregatedStatOutcome.OnNotFoundError(__typename!!)
                }
            }
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: AggregatedStatOutcome.OnNotFoundError,
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        }
    }
}
