/*
 * Converts the JSON response of the check-access mutation to and from NgpCheckAccessMutation.Data,
 * using one Apollo adapter object per nested selection. Reading starts at CheckAccessAdapter and
 * descends: AccessResultAdapter and LimitsAdapter first find __typename, then rewind the same
 * reader and let each fragment adapter whose type condition matches scan the object again for its
 * own fields. Writing mirrors this, putting fragment fields inline beside __typename in the
 * enclosing object. Both rewinding adapters are always reached through obj(true), which is what
 * lets their readers rewind.
 */
package com.netflix.nfgsdk.internal.graphql.data.e

import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.possibleTypes
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.b.AccessDeniedErrorAction
import com.netflix.nfgsdk.internal.graphql.data.b.LimitsExceededErrorType
import com.netflix.nfgsdk.internal.graphql.data.NgpCheckAccessMutation
import com.netflix.nfgsdk.internal.graphql.data.NgpCheckAccessMutation.LocalizedString
import com.netflix.nfgsdk.internal.graphql.data.NgpCheckAccessMutation.Limits
import com.netflix.nfgsdk.internal.graphql.data.NgpCheckAccessMutation.LocalizedString1
import com.netflix.nfgsdk.internal.graphql.data.NgpCheckAccessMutation.OnNGPAccessDeniedError
import com.netflix.nfgsdk.internal.graphql.data.NgpCheckAccessMutation.OnNGPLimits
import com.netflix.nfgsdk.internal.graphql.data.NgpCheckAccessMutation.OnNGPLimitsExceededError
import com.netflix.nfgsdk.internal.graphql.data.NgpCheckAccessMutation.RenewedAccessToken
import com.netflix.nfgsdk.internal.graphql.data.NgpCheckAccessMutation.NgpCheckAccess
import com.netflix.nfgsdk.internal.graphql.data.NgpCheckAccessMutation.OnNGPAccess

/**
 * Namespace for the stateless adapter singletons; each one's fromJson and toJson only delegate to
 * its own readValue and writeValue, which the parent adapters call directly for inline fragments.
 */
object CheckAccessAdapters {
    object CheckAccessAdapter : Adapter<NgpCheckAccessMutation.Data> {
        /**
         * The field names this adapter recognises; selectName returns the matching index, and any
         * other result ends the read loop.
         */
        private val NAMES = listOf("ngpCheckAccess")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpCheckAccessMutation.Data {
            return readValue(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpCheckAccessMutation.Data) {
            writeValue(writer, customScalarAdapters, value)
        }

        /**
         * A missing ngpCheckAccess key leaves the field null rather than failing, because the
         * local starts at null and is only set on index 0.
         */
        fun readValue(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpCheckAccessMutation.Data {
            var ngpCheckAccess: NgpCheckAccess? = null

            while (true) {
                when (reader.selectName(NAMES)) {
                    // obj(true) wraps AccessResultAdapter with buffering, which
                    // AccessResultAdapter needs because it calls reader.rewind; nullable() turns a
                    // JSON null into a null field instead of an object read.
                    0 -> ngpCheckAccess = AccessResultAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return NgpCheckAccessMutation.Data(
                ngpCheckAccess,
            )
        }

        fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpCheckAccessMutation.Data) {
            writer.name("ngpCheckAccess")
            // The nullable wrapper writes a JSON null when ngpCheckAccess is null; otherwise obj
            // opens and closes the object around AccessResultAdapter's inline writes.
            AccessResultAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpCheckAccess)
        }
    }

    /**
     * Reads the polymorphic ngpCheckAccess result, whose concrete shape is chosen by __typename
     * between the NGPAccess and NGPAccessDeniedError fragments.
     */
    object AccessResultAdapter : Adapter<NgpCheckAccess> {
        private val NAMES = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpCheckAccess {
            return readValue(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpCheckAccess) {
            writeValue(writer, customScalarAdapters, value)
        }

        /**
         * The reader must be positioned inside a buffered object, because the fragment reads below
         * depend on rewinding to its start.
         */
        fun readValue(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpCheckAccess {
            var __typename: String? = null
            while (true) {
                val __reader = reader
                when (__reader.selectName(NAMES)) {
                    // The loop keeps calling selectName after __typename is found, so the first
                    // pass runs over the rest of the object before the rewinds.
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Fails with IllegalStateException when the object has no __typename, since neither
            // fragment condition could be evaluated without it.
            check (__typename != null) { "__typename was not found".toString() }

            // Re-read the object once per fragment whose type condition matches __typename
            reader.rewind()
            // possibleTypes builds a type condition and evaluate tests __typename against it with
            // the operation variables; for __typename "NGPAccess" this yields a
            // TokenAndLimitsAdapter result here.
            val onNGPAccess = if (possibleTypes("NGPAccess").evaluate(customScalarAdapters.variables(), __typename))
                TokenAndLimitsAdapter.readValue(reader, customScalarAdapters) else null

            reader.rewind()
            // Rewinding again is needed because the previous fragment read may have advanced the
            // reader; if __typename is "NGPAccessDeniedError", onNGPAccess stays null and only
            // this branch reads.
            val onNGPAccessDeniedError = if (possibleTypes("NGPAccessDeniedError").evaluate(customScalarAdapters.variables(), __typename))
                ActionAdapter.readValue(reader, customScalarAdapters) else null

            return NgpCheckAccess(
                __typename,
                onNGPAccess,
                onNGPAccessDeniedError,
            )
        }

        /**
         * Writes __typename first and then each non-null fragment's fields into the same object,
         * without extra names or nesting, matching how readValue reads them.
         */
        fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpCheckAccess) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // The fragment adapters' writeValue is called directly, not through obj, because the
            // enclosing object is already open.
            if (value.onNGPAccess != null) TokenAndLimitsAdapter.writeValue(writer, customScalarAdapters, value.onNGPAccess!!)
            if (value.onNGPAccessDeniedError != null) ActionAdapter.writeValue(writer, customScalarAdapters, value.onNGPAccessDeniedError!!)
        }
    }

    /**
     * Reads the NGPAccess fragment fields from the shared object; other keys such as __typename
     * are not in NAMES and do not set any local.
     */
    object TokenAndLimitsAdapter : Adapter<OnNGPAccess> {
        private val NAMES = listOf("renewedAccessToken", "limits")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnNGPAccess {
            return readValue(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnNGPAccess) {
            writeValue(writer, customScalarAdapters, value)
        }

        /**
         * Both locals start as null, so the result depends on which keys appear before the loop
         * exits.
         */
        fun readValue(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnNGPAccess {
            var renewedAccessToken: RenewedAccessToken? = null
            var limits: Limits? = null

            while (true) {
                when (reader.selectName(NAMES)) {
                    // obj(false) reads the token object without buffering, since TokenAdapter
                    // never rewinds; nullable() lets a JSON null token object become null.
                    0 -> renewedAccessToken = TokenAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                    // limits uses obj(true) because LimitsAdapter rewinds its reader, and it has
                    // no nullable wrapper, so a JSON null here is not accepted as a value.
                    1 -> limits = LimitsAdapter.obj(true).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // The non-null assertion throws NullPointerException when the object had no limits
            // key, which makes limits mandatory for this fragment.
            return OnNGPAccess(
                renewedAccessToken,
                limits!!,
            )
        }

        fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnNGPAccess) {
            writer.name("renewedAccessToken")
            // A null renewedAccessToken is written as a JSON null through the nullable wrapper.
            TokenAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.renewedAccessToken)

            writer.name("limits")
            LimitsAdapter.obj(true).toJson(writer, customScalarAdapters, value.limits)
        }
    }

    /**
     * Reads and writes the renewed token object, which carries a single required token string.
     */
    object TokenAdapter : Adapter<RenewedAccessToken> {
        private val NAMES = listOf("token")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RenewedAccessToken {
            return readValue(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RenewedAccessToken) {
            writeValue(writer, customScalarAdapters, value)
        }

        fun readValue(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RenewedAccessToken {
            var token: String? = null
            while (true) {
                when (reader.selectName(NAMES)) {
                    0 -> token = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // token stays null when the key is absent, and the assertion then throws
            // NullPointerException.
            return RenewedAccessToken(
                token!!,
            )
        }

        fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RenewedAccessToken) {
            writer.name("token")
            StringAdapter.toJson(writer, customScalarAdapters, value.token)
        }
    }

    /**
     * Reads the polymorphic limits object, choosing between the NGPLimits and
     * NGPLimitsExceededError fragments by __typename, in the same way as AccessResultAdapter.
     */
    object LimitsAdapter : Adapter<Limits> {
        private val NAMES = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Limits {
            return readValue(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Limits) {
            writeValue(writer, customScalarAdapters, value)
        }

        /**
         * Called through obj(true) from TokenAndLimitsAdapter, so the reader here is buffered and
         * can rewind.
         */
        fun readValue(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Limits {
            var __typename: String? = null
            while (true) {
                val __reader = reader
                when (__reader.selectName(NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Without __typename there is nothing to test the type conditions against, so the read
            // stops with IllegalStateException.
            check (__typename != null) { "__typename was not found".toString() }

            // Re-read the object once per fragment whose type condition matches __typename
            reader.rewind()
            // For __typename "NGPLimits" this branch fills onNGPLimits through NgpTokenAdapter,
            // reading from the start of the rewound object.
            val onNGPLimits = if (possibleTypes("NGPLimits").evaluate(customScalarAdapters.variables(), __typename))
                NgpTokenAdapter.readValue(reader, customScalarAdapters) else null

            reader.rewind()
            // For __typename "NGPLimitsExceededError", onNGPLimits is null and ReasonAdapter reads
            // reason and localizedString from the rewound object.
            val onNGPLimitsExceededError = if (possibleTypes("NGPLimitsExceededError").evaluate(customScalarAdapters.variables(), __typename))
                ReasonAdapter.readValue(reader, customScalarAdapters) else null

            return Limits(
                __typename,
                onNGPLimits,
                onNGPLimitsExceededError,
            )
        }

        /**
         * Only non-null fragments add fields, so each written limits object carries __typename
         * plus the fields of the fragment or fragments present.
         */
        fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Limits) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            if (value.onNGPLimits != null) NgpTokenAdapter.writeValue(writer, customScalarAdapters, value.onNGPLimits!!)
            if (value.onNGPLimitsExceededError != null) ReasonAdapter.writeValue(writer, customScalarAdapters, value.onNGPLimitsExceededError!!)
        }
    }

    /**
     * Reads the NGPLimits fragment, which needs only the ngpToken string from the shared limits
     * object.
     */
    object NgpTokenAdapter : Adapter<OnNGPLimits> {
        private val NAMES = listOf("ngpToken")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnNGPLimits {
            return readValue(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnNGPLimits) {
            writeValue(writer, customScalarAdapters, value)
        }

        fun readValue(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnNGPLimits {
            var ngpToken: String? = null
            while (true) {
                when (reader.selectName(NAMES)) {
                    0 -> ngpToken = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // An absent ngpToken key fails the read with NullPointerException from the assertion.
            return OnNGPLimits(
                ngpToken!!,
            )
        }

        fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnNGPLimits) {
            writer.name("ngpToken")
            StringAdapter.toJson(writer, customScalarAdapters, value.ngpToken)
        }
    }

    /**
     * Reads the NGPLimitsExceededError fragment; both of its fields may be absent or null, so this
     * adapter never fails on missing keys.
     */
    object ReasonAdapter : Adapter<OnNGPLimitsExceededError> {
        private val NAMES = listOf("reason", "localizedString")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnNGPLimitsExceededError {
            return readValue(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnNGPLimitsExceededError) {
            writeValue(writer, customScalarAdapters, value)
        }

        fun readValue(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnNGPLimitsExceededError {
            var reason: LimitsExceededErrorType? = null
            var localizedString: LocalizedString? = null

            while (true) {
                when (reader.selectName(NAMES)) {
                    // The reason enum goes through
                    // LimitsExceededErrorTypeAdapter.NoConnectionError wrapped in nullable, so a
                    // JSON null reason becomes null.
                    0 -> reason = com.netflix.nfgsdk.internal.graphql.data.b.a.LimitsExceededErrorTypeAdapter.NoConnectionError.nullable().fromJson(reader, customScalarAdapters)
                    // obj(false) suffices because ValueAdapter reads the nested object in one pass
                    // with no rewind.
                    1 -> localizedString = ValueAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return OnNGPLimitsExceededError(
                reason,
                localizedString,
            )
        }

        /**
         * Both fields are always written, as JSON nulls when the values are null, so a round trip
         * keeps the keys present.
         */
        fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnNGPLimitsExceededError) {
            writer.name("reason")
            com.netflix.nfgsdk.internal.graphql.data.b.a.LimitsExceededErrorTypeAdapter.NoConnectionError.nullable().toJson(writer, customScalarAdapters, value.reason)

            writer.name("localizedString")
            ValueAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.localizedString)
        }
    }

    /**
     * Reads the localized string object of the limits error; its value is nullable, so an empty
     * object or a JSON null value both give a null value.
     */
    object ValueAdapter : Adapter<LocalizedString> {
        private val NAMES = listOf("value")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LocalizedString {
            return readValue(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LocalizedString) {
            writeValue(writer, customScalarAdapters, value)
        }

        fun readValue(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LocalizedString {
            var value: String? = null
            while (true) {
                when (reader.selectName(NAMES)) {
                    // NullableStringAdapter accepts a JSON null here, unlike StringAdapter used
                    // for required strings elsewhere in this file.
                    0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return LocalizedString(
                value,
            )
        }

        fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LocalizedString) {
            writer.name("value")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
        }
    }

    /**
     * Reads the NGPAccessDeniedError fragment, where action is required and localizedString is
     * optional.
     */
    object ActionAdapter : Adapter<OnNGPAccessDeniedError> {
        private val NAMES = listOf("action", "localizedString")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnNGPAccessDeniedError {
            return readValue(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnNGPAccessDeniedError) {
            writeValue(writer, customScalarAdapters, value)
        }

        fun readValue(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnNGPAccessDeniedError {
            var action: AccessDeniedErrorAction? = null
            var localizedString: LocalizedString1? = null

            while (true) {
                when (reader.selectName(NAMES)) {
                    // nextString must return a non-null string, and fromRawValue then maps it to
                    // an AccessDeniedErrorAction; a JSON null here throws NullPointerException.
                    0 -> action = AccessDeniedErrorAction.fromRawValue(reader.nextString()!!)
                    1 -> localizedString = ParsedValueAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // A missing action key also fails the read through this assertion.
            return OnNGPAccessDeniedError(
                action!!,
                localizedString,
            )
        }

        fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnNGPAccessDeniedError) {
            writer.name("action")
            // The enum is written back as its rawValue string, the same form fromRawValue consumes
            // when reading.
            writer.value(value.action.rawValue)

            writer.name("localizedString")
            ParsedValueAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.localizedString)
        }
    }

    /**
     * Same shape as ValueAdapter, but builds LocalizedString1 for the access-denied fragment
     * instead of LocalizedString.
     */
    object ParsedValueAdapter : Adapter<LocalizedString1> {
        private val NAMES = listOf("value")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LocalizedString1 {
            return readValue(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LocalizedString1) {
            writeValue(writer, customScalarAdapters, value)
        }

        /**
         * value is read with NullableStringAdapter, so a missing key and a JSON null both leave it
         * null.
         */
        fun readValue(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LocalizedString1 {
            var value: String? = null
            while (true) {
                when (reader.selectName(NAMES)) {
                    0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return LocalizedString1(
                value,
            )
        }

        fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LocalizedString1) {
            writer.name("value")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
        }
    }
}
