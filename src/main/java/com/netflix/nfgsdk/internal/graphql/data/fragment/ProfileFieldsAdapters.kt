/*
 * Converts the ProfileFields fragment between JSON and its Kotlin types with Apollo adapters,
 * using one object per nesting level. ResourceLocationType handles the top level. It hands each
 * nested object field to another adapter wrapped in obj() and nullable(), which open and close the
 * JSON object and pass a JSON null through as null. TimeoutError and NoConnectionError first read
 * __typename, then rewind the reader so the inline-fragment adapters can read fields of that same
 * object when the type name matches. Required fields are enforced with !! or check after reading,
 * so a missing one throws instead of yielding a partial object.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes

/**
 * Each object below converts one level of the response between JSON and its ProfileFields type; the
 * fragment data is read and written as one flat object per level.
 */
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
class ProfileFieldsAdapters {
    /**
     * Adapter for the top-level ProfileFields object. Its fromJson reads only the names listed in
     * FIELD_NAMES and leaves every other field of ProfileFields at null.
     */
    object ResourceLocationType : Adapter<ProfileFields> {
        /**
         * Order matters: selectName returns a position within this list, so index 0 is guid and
         * index 10 is ngpPlayer, matching the when branches below. Inserting or moving a name
         * shifts every later branch.
         */
        private val FIELD_NAMES = listOf("guid", "userId", "name", "isAccountOwner", "isKids", "isPinLocked", "primaryLanguage", "avatar", "publicIdentity", "publicIdentityConfiguration", "ngpPlayer")
        /**
         * Every field starts at null and is filled from the name that matches. A name that appears
         * twice keeps its last value, and a name that never appears stays null.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileFields {
            var guid: String? = null
            var userId: String? = null
            var name: String? = null
            var isAccountOwner: Boolean? = null
            var isKids: Boolean? = null
            var isPinLocked: Boolean? = null
            var primaryLanguage: String? = null
            var avatar: ProfileFields.Avatar? = null
            var publicIdentity: ProfileFields.PublicIdentity? = null
            var publicIdentityConfiguration: ProfileFields.PublicIdentityConfiguration? = null
            var ngpPlayer: ProfileFields.NgpPlayer? = null
                // Each pass consumes one name and its value. selectName gives that name's position
                // in FIELD_NAMES, and any result without a matching branch ends the loop, after
                // which the fields read so far are assembled.
                while (true) {
                    when (reader.selectName(FIELD_NAMES)) {
                        // Only guid and userId use the non-nullable StringAdapter. The other
                        // scalars use the Nullable adapters, which map a JSON null to a Kotlin
                        // null.
                        0 -> guid = StringAdapter.fromJson(reader, customScalarAdapters)
                        
                        1 -> userId = StringAdapter.fromJson(reader, customScalarAdapters)
                        
                        2 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                        
                        3 -> isAccountOwner = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                        
                        4 -> isKids = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                        
                        5 -> isPinLocked = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                        
                        6 -> primaryLanguage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                        
                        // obj() opens and closes the nested JSON object around the inner adapter.
                        // nullable() returns null for a JSON null instead of calling that adapter.
                        7 -> avatar = AuthFailureError.obj().nullable().fromJson(reader, customScalarAdapters)
                        
                        8 -> publicIdentity = valueOf.obj().nullable().fromJson(reader, customScalarAdapters)
                        
                        // Only this field uses obj(true), which buffers the whole object.
                        // TimeoutError needs that so it can rewind and read the same object once
                        // for __typename and again for each matching fragment.
                        9 -> publicIdentityConfiguration = TimeoutError.obj(true).nullable().fromJson(reader, customScalarAdapters)
                        
                        10 -> ngpPlayer = ParseError.obj().nullable().fromJson(reader, customScalarAdapters)
                        
                        else -> break
                    }
            }
            // guid and userId are required, so a response missing either fails here with a
            // NullPointerException rather than building a partial ProfileFields.
            return ProfileFields(
                    guid = guid!!,
                    userId = userId!!,
                    name = name,
                    isAccountOwner = isAccountOwner,
                    isKids = isKids,
                    isPinLocked = isPinLocked,
                    primaryLanguage = primaryLanguage,
                    avatar = avatar,
                    publicIdentity = publicIdentity,
                    publicIdentityConfiguration = publicIdentityConfiguration,
                    ngpPlayer = ngpPlayer
                    )
        }

        /**
         * Writes names and values without beginObject or endObject, so the caller must already
         * have opened the enclosing object. Every field is written in FIELD_NAMES order, and null
         * values are written too.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileFields) {
            writer.name("guid")
            StringAdapter.toJson(writer, customScalarAdapters, value.guid)
            writer.name("userId")
            StringAdapter.toJson(writer, customScalarAdapters, value.userId)
            writer.name("name")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("isAccountOwner")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isAccountOwner)
            writer.name("isKids")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isKids)
            writer.name("isPinLocked")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isPinLocked)
            writer.name("primaryLanguage")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.primaryLanguage)
            writer.name("avatar")
            // Uses the same wrappers as fromJson, so the nested object gets its own braces and a
            // null avatar becomes JSON null.
            AuthFailureError.obj().nullable().toJson(writer, customScalarAdapters, value.avatar)
            writer.name("publicIdentity")
            valueOf.obj().nullable().toJson(writer, customScalarAdapters, value.publicIdentity)
            writer.name("publicIdentityConfiguration")
            TimeoutError.obj(true).nullable().toJson(writer, customScalarAdapters, value.publicIdentityConfiguration)
            writer.name("ngpPlayer")
            ParseError.obj().nullable().toJson(writer, customScalarAdapters, value.ngpPlayer)
        }
    }

    /**
     * Handles the avatar object, whose only field, url, may be null or absent; either case gives
     * Avatar(url = null).
     */
    object AuthFailureError : Adapter<ProfileFields.Avatar> {
        private val FIELD_NAMES = listOf("url")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileFields.Avatar {
            var url: String? = null
            while (true) {
                when (reader.selectName(FIELD_NAMES)) {
                    0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    
                    else -> break
                }
            }
            return ProfileFields.Avatar(
                    url = url
                    )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileFields.Avatar) {
            writer.name("url")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
        }
    }

    /**
     * Adapter for ProfileFields.PublicIdentity, which holds only an optional nested handle object.
     */
    object valueOf : Adapter<ProfileFields.PublicIdentity> {
        /**
         * The handle object is read through NetworkError with obj().nullable().
         * PublicIdentity.handle is therefore null when the JSON value is null or the name is
         * missing.
         */
        private val FIELD_NAMES = listOf("handle")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileFields.PublicIdentity {
            var handle: ProfileFields.Handle? = null
            while (true) {
                when (reader.selectName(FIELD_NAMES)) {
                    0 -> handle = NetworkError.obj().nullable().fromJson(reader, customScalarAdapters)
                    
                    else -> break
                }
            }
            return ProfileFields.PublicIdentity(
                    handle = handle
                    )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileFields.PublicIdentity) {
            writer.name("handle")
            NetworkError.obj().nullable().toJson(writer, customScalarAdapters, value.handle)
        }
    }

    /**
     * Reads the single fullHandle string. This adapter never fails on missing data, because its
     * only field is nullable.
     */
    object NetworkError : Adapter<ProfileFields.Handle> {
        private val FIELD_NAMES = listOf("fullHandle")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileFields.Handle {
            var fullHandle: String? = null
            while (true) {
                when (reader.selectName(FIELD_NAMES)) {
                    0 -> fullHandle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    
                    else -> break
                }
            }
            return ProfileFields.Handle(
                    fullHandle = fullHandle
                    )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileFields.Handle) {
            writer.name("fullHandle")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullHandle)
        }
    }

    /**
     * Handles an object whose shape depends on __typename. It scans the object once for the type
     * name, then rereads it from the start for each inline fragment.
     */
    object TimeoutError : Adapter<ProfileFields.PublicIdentityConfiguration> {
        private val FIELD_NAMES = listOf("__typename")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileFields.PublicIdentityConfiguration {
            var __typename: String? = null
            var request: ProfileFields.OnUPIConfiguration? = null
            var serverError: ProfileFields.OnFeatureUnavailable? = null
            // This first pass looks only for __typename, since FIELD_NAMES holds nothing else. The
            // other names are left to the fragment passes after the rewind.
            while (true) {
                when (reader.selectName(FIELD_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    
                    else -> break
                }
            }
            // A missing __typename throws IllegalStateException with this message, because without
            // it neither fragment can be chosen.
            check(__typename != null) {
                "__typename was not found"
            }
            // rewind returns the buffered reader to the start of this object, which relies on the
            // obj(true) wrapping used by callers. Request then reads handleConfiguration from this
            // same object, not from a nested one.
            reader.rewind()
            if (possibleTypes("UPIConfiguration").evaluate(
                        customScalarAdapters.variables(),
                        __typename)) {
                request = Request.fromJson(reader, customScalarAdapters)
            }
            // Rewinds again because the UPIConfiguration pass may have moved the reader. Example:
            // {"__typename":"FeatureUnavailable","reason":"r"} skips the first branch and, here,
            // yields OnFeatureUnavailable(reason = "r"), with onUPIConfiguration left null.
            reader.rewind()
            if (possibleTypes("FeatureUnavailable").evaluate(
                        customScalarAdapters.variables(),
                        __typename)) {
                serverError = ServerError.fromJson(reader, customScalarAdapters)
            }
            // When __typename matches neither name, both fragment fields stay null and only the
            // type name is kept.
            return ProfileFields.PublicIdentityConfiguration(
                    __typename = __typename!!,
                    onUPIConfiguration = request,
                    onFeatureUnavailable = serverError
                    )
        }

        /**
         * The fragment adapters are called without obj(), so their fields are written into this
         * same object next to __typename. This matches how fromJson reads them after rewinding.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileFields.PublicIdentityConfiguration) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            if (value.onUPIConfiguration != null) {
                Request.toJson(writer, customScalarAdapters, value.onUPIConfiguration)
            }
            if (value.onFeatureUnavailable != null) {
                ServerError.toJson(writer, customScalarAdapters, value.onFeatureUnavailable)
            }
        }
    }

    /**
     * Inline-fragment adapter that never begins or ends an object itself. It reads and writes
     * fields of the object that TimeoutError is already positioned in.
     */
    object Request : Adapter<ProfileFields.OnUPIConfiguration> {
        private val FIELD_NAMES = listOf("handleConfiguration")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileFields.OnUPIConfiguration {
            var handleConfiguration: ProfileFields.HandleConfiguration? = null
            while (true) {
                when (reader.selectName(FIELD_NAMES)) {
                    // Buffered with obj(true) for the same reason as publicIdentityConfiguration:
                    // NoConnectionError rewinds the reader to resolve its own __typename.
                    0 -> handleConfiguration = NoConnectionError.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    
                    else -> break
                }
            }
            return ProfileFields.OnUPIConfiguration(
                    handleConfiguration = handleConfiguration
                    )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileFields.OnUPIConfiguration) {
            writer.name("handleConfiguration")
            NoConnectionError.obj(true).nullable().toJson(writer, customScalarAdapters, value.handleConfiguration)
        }
    }

    /**
     * Uses the same two-pass scheme as TimeoutError, choosing between the UPIHandleConfiguration
     * and FeatureConfigurationUnavailable fragments.
     */
    object NoConnectionError : Adapter<ProfileFields.HandleConfiguration> {
        private val FIELD_NAMES = listOf("__typename")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileFields.HandleConfiguration {
            var __typename: String? = null
            var upiHandleConfiguration: ProfileFields.OnUPIHandleConfiguration? = null
            var featureConfigurationUnavailable: ProfileFields.OnFeatureConfigurationUnavailable? = null
            while (true) {
                when (reader.selectName(FIELD_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    
                    else -> break
                }
            }
            // Without a type name, neither fragment can be selected, so the read stops here with
            // IllegalStateException.
            check(__typename != null) {
                "__typename was not found"
            }
            // Example:
            // {"__typename":"UPIHandleConfiguration","handleMinLength":3,"isHandleRequired":true}
            // yields onUPIHandleConfiguration with min 3, max null, pattern null and required
            // true. onFeatureConfigurationUnavailable stays null.
            reader.rewind()
            if (possibleTypes("UPIHandleConfiguration").evaluate(
                        customScalarAdapters.variables(),
                        __typename)) {
                upiHandleConfiguration = values.fromJson(reader, customScalarAdapters)
            }
            // A second rewind is needed because the values pass reads forward through the object
            // even when it matched.
            reader.rewind()
            if (possibleTypes("FeatureConfigurationUnavailable").evaluate(
                        customScalarAdapters.variables(),
                        __typename)) {
                featureConfigurationUnavailable = JSONException.fromJson(reader, customScalarAdapters)
            }
            return ProfileFields.HandleConfiguration(
                    __typename = __typename!!,
                    onUPIHandleConfiguration = upiHandleConfiguration,
                    onFeatureConfigurationUnavailable = featureConfigurationUnavailable
                    )
        }

        /**
         * Writes __typename followed by the matching fragment's fields into one flat object. A
         * fragment that is null adds nothing.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileFields.HandleConfiguration) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            if (value.onUPIHandleConfiguration != null) {
                values.toJson(writer, customScalarAdapters, value.onUPIHandleConfiguration)
            }
            if (value.onFeatureConfigurationUnavailable != null) {
                JSONException.toJson(writer, customScalarAdapters, value.onFeatureConfigurationUnavailable)
            }
        }
    }

    object values : Adapter<ProfileFields.OnUPIHandleConfiguration> {
        /**
         * Positions 0 to 3 map to the when branches below. The two lengths and the pattern are
         * optional, while isHandleRequired is not.
         */
        private val FIELD_NAMES = listOf("handleMinLength", "handleMaxLength", "handlePattern", "isHandleRequired")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileFields.OnUPIHandleConfiguration {
            var handleMinLength: Int? = null
            var handleMaxLength: Int? = null
            var handlePattern: String? = null
            var isHandleRequired: Boolean? = null
            while (true) {
                when (reader.selectName(FIELD_NAMES)) {
                    0 -> handleMinLength = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    
                    1 -> handleMaxLength = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    
                    2 -> handlePattern = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    
                    // isHandleRequired uses the non-nullable BooleanAdapter and is asserted with
                    // !! when the result is built. An object without it therefore throws
                    // NullPointerException.
                    3 -> isHandleRequired = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    
                    else -> break
                }
            }
            return ProfileFields.OnUPIHandleConfiguration(
                    handleMinLength = handleMinLength,
                    handleMaxLength = handleMaxLength,
                    handlePattern = handlePattern,
                    isHandleRequired = isHandleRequired!!
                    )
        }

        /**
         * Writes all four fields in FIELD_NAMES order. Null lengths or a null pattern come out as
         * JSON null rather than being omitted.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileFields.OnUPIHandleConfiguration) {
            writer.name("handleMinLength")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.handleMinLength)
            writer.name("handleMaxLength")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.handleMaxLength)
            writer.name("handlePattern")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.handlePattern)
            writer.name("isHandleRequired")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.isHandleRequired)
        }
    }

    /**
     * Reads the reason of the FeatureConfigurationUnavailable fragment from the object
     * NoConnectionError is reading; reason may be null or absent.
     */
    object JSONException : Adapter<ProfileFields.OnFeatureConfigurationUnavailable> {
        private val FIELD_NAMES = listOf("reason")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileFields.OnFeatureConfigurationUnavailable {
            var reason: String? = null
            while (true) {
                when (reader.selectName(FIELD_NAMES)) {
                    0 -> reason = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    
                    else -> break
                }
            }
            return ProfileFields.OnFeatureConfigurationUnavailable(
                    reason = reason
                    )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileFields.OnFeatureConfigurationUnavailable) {
            writer.name("reason")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.reason)
        }
    }

    /**
     * Same field layout as JSONException, but it builds the FeatureUnavailable fragment of
     * PublicIdentityConfiguration, a distinct ProfileFields type.
     */
    object ServerError : Adapter<ProfileFields.OnFeatureUnavailable> {
        private val FIELD_NAMES = listOf("reason")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileFields.OnFeatureUnavailable {
            var reason: String? = null
            while (true) {
                when (reader.selectName(FIELD_NAMES)) {
                    0 -> reason = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    
                    else -> break
                }
            }
            return ProfileFields.OnFeatureUnavailable(
                    reason = reason
                    )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileFields.OnFeatureUnavailable) {
            writer.name("reason")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.reason)
        }
    }

    object ParseError : Adapter<ProfileFields.NgpPlayer> {
        /**
         * All three names are read with StringAdapter and asserted with !! below. A player object
         * missing any of them throws NullPointerException, although ngpPlayer itself may still be
         * null at the top level.
         */
        private val FIELD_NAMES = listOf("id", "languageSelectedForGame", "languageSelectedForNetflixUI")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileFields.NgpPlayer {
            var id: String? = null
            var languageSelectedForGame: String? = null
            var languageSelectedForNetflixUI: String? = null
            while (true) {
                when (reader.selectName(FIELD_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    
                    1 -> languageSelectedForGame = StringAdapter.fromJson(reader, customScalarAdapters)
                    
                    2 -> languageSelectedForNetflixUI = StringAdapter.fromJson(reader, customScalarAdapters)
                    
                    else -> break
                }
            }
            return ProfileFields.NgpPlayer(
                    id = id!!,
                    languageSelectedForGame = languageSelectedForGame!!,
                    languageSelectedForNetflixUI = languageSelectedForNetflixUI!!
                    )
        }

        /**
         * Writes the three strings in FIELD_NAMES order inside the object opened by the obj()
         * wrapper in ResourceLocationType.toJson.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileFields.NgpPlayer) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("languageSelectedForGame")
            StringAdapter.toJson(writer, customScalarAdapters, value.languageSelectedForGame)
            writer.name("languageSelectedForNetflixUI")
            StringAdapter.toJson(writer, customScalarAdapters, value.languageSelectedForNetflixUI)
        }
    }
}
