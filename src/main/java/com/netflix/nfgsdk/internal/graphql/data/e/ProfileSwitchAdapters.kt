/*
 * Converts the JSON of the profile switch mutation response to and from its Kotlin data classes,
 * using one stateless Apollo adapter object per response type. The root adapter reads the nullable
 * ngpProfileSwitch field and hands it to the union adapter. That adapter reads __typename, rewinds
 * the buffered object, and parses it again once for each fragment the type name matches. The
 * success fragment nests adapters for the access token, the profile and the optional authenticated
 * user, while the failure fragment holds an enum reason and an optional localized message. Each
 * writer mirrors its reader and writes field names in the order of the matching RESPONSE_NAMES.
 */
package com.netflix.nfgsdk.internal.graphql.data.e

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.ProfileSwitchMutation.AccessToken as AccessToken
import com.netflix.nfgsdk.internal.graphql.data.ProfileSwitchMutation.NgpAuthenticatedUser as AuthenticatedUser
import com.netflix.nfgsdk.internal.graphql.data.ProfileSwitchMutation.Data as ProfileSwitchData
import com.netflix.nfgsdk.internal.graphql.data.ProfileSwitchMutation.LocalizedString as LocalizedString
import com.netflix.nfgsdk.internal.graphql.data.ProfileSwitchMutation.OnNGPProfileSwitchFailure as ProfileSwitchFailure
import com.netflix.nfgsdk.internal.graphql.data.ProfileSwitchMutation.OnNGPProfileSwitchSuccess as ProfileSwitchSuccess
import com.netflix.nfgsdk.internal.graphql.data.ProfileSwitchMutation.NgpProfile as NgpProfile
import com.netflix.nfgsdk.internal.graphql.data.ProfileSwitchMutation.NgpProfileSwitch as ProfileSwitchResult
import com.netflix.nfgsdk.internal.graphql.data.b.ProfileSwitchFailureReason as FailureReason

/**
 * Groups the adapters as nested objects; none of them keeps mutable state, so the same instance
 * serves every parse and write.
 */
class ProfileSwitchAdapters {

  /**
   * Adapter for the mutation's top-level data; fromJson and toJson only forward to the two helper
   * methods below.
   */
  object JSONException : Adapter<ProfileSwitchData> {
    private val RESPONSE_NAMES = listOf("ngpProfileSwitch")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileSwitchData {
      return NoConnectionError(reader, customScalarAdapters)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileSwitchData) {
      ParseError(writer, customScalarAdapters, value)
    }

    /**
     * Reads fields until selectName gives an index outside RESPONSE_NAMES, and a result outside 0
     * ends the loop; if ngpProfileSwitch never appears, the result holds null instead of failing.
     */
    fun NoConnectionError(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileSwitchData {
      var ngpProfileSwitch: ProfileSwitchResult? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object so ServerError can call rewind on it, and
          // nullable() turns a JSON null into null without calling ServerError at all.
          0 -> ngpProfileSwitch = ServerError.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return ProfileSwitchData(ngpProfileSwitch)
    }

    /**
     * Writes only the field name and its value; opening and closing the enclosing object is left
     * to the caller.
     */
    fun ParseError(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileSwitchData) {
      writer.name("ngpProfileSwitch")
      ServerError.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpProfileSwitch)
    }
  }

  /**
   * Adapter for the ngpProfileSwitch union; its result keeps the raw type name plus one nullable
   * field per fragment.
   */
  @Suppress("NAME_SHADOWING")
  object ServerError : Adapter<ProfileSwitchResult> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileSwitchResult {
      return ParseError(reader, customScalarAdapters)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileSwitchResult) {
      ParseError(writer, customScalarAdapters, value)
    }

    fun ParseError(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileSwitchResult {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // A missing __typename throws IllegalStateException here, because without it no fragment can
      // be chosen.
      check(__typename != null) { "__typename was not found" }

      // The object is read again from the start for each fragment matching __typename
      reader.rewind()
      var success: ProfileSwitchSuccess? = null
      var failure: ProfileSwitchFailure? = null

      // evaluate is true when __typename is in the listed set; for example,
      // NGPProfileSwitchSuccess fills success and leaves failure null, and a type name matching
      // neither leaves both null.
      if (possibleTypes("NGPProfileSwitchSuccess").evaluate(customScalarAdapters.variables(), __typename)) {
        success = valueOf.ParseError(reader, customScalarAdapters)
      }
      // The rewind runs whether or not the success parse ran; without it, a consumed object would
      // leave the failure parse reading from its end.
      reader.rewind()

      if (possibleTypes("NGPProfileSwitchFailure").evaluate(customScalarAdapters.variables(), __typename)) {
        failure = Request.NetworkError(reader, customScalarAdapters)
      }

      return ProfileSwitchResult(__typename, success, failure)
    }

    /**
     * Writes __typename first, then each non-null fragment with its fields inlined into the same
     * object, matching how the reader rewinds and reads that one object per fragment.
     */
    fun ParseError(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileSwitchResult) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      value.onNGPProfileSwitchSuccess?.let {
        valueOf.ParseError(writer, customScalarAdapters, it)
      }
      value.onNGPProfileSwitchFailure?.let {
        Request.JSONException(writer, customScalarAdapters, it)
      }
    }
  }

  /**
   * Adapter for the success fragment, whose token and profile are required and whose authenticated
   * user is optional.
   */
  @Suppress("NAME_SHADOWING")
  object valueOf : Adapter<ProfileSwitchSuccess> {
    private val RESPONSE_NAMES = listOf("accessToken", "ngpProfile", "ngpAuthenticatedUser")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileSwitchSuccess {
      return ParseError(reader, customScalarAdapters)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileSwitchSuccess) {
      ParseError(writer, customScalarAdapters, value)
    }

    fun ParseError(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileSwitchSuccess {
      var accessToken: AccessToken? = null
      var ngpProfile: NgpProfile? = null
      var ngpAuthenticatedUser: AuthenticatedUser? = null
      // Keys may arrive in any order; each match fills its variable, and the first non-matching
      // result ends the loop.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> accessToken = ParseError.obj().fromJson(reader, customScalarAdapters)
          1 -> ngpProfile = AuthFailureError.obj().fromJson(reader, customScalarAdapters)
          // Only the authenticated user is nullable, so a JSON null and an absent key both leave
          // it null.
          2 -> ngpAuthenticatedUser = NetworkError.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // If accessToken or ngpProfile was absent, the !! throws NullPointerException and the whole
      // response parse fails.
      return ProfileSwitchSuccess(
        accessToken!!,
        ngpProfile!!,
        ngpAuthenticatedUser
      )
    }

    /**
     * Writes all three names even when ngpAuthenticatedUser is null; nullable() emits an explicit
     * JSON null for it.
     */
    fun ParseError(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileSwitchSuccess) {
      writer.name("accessToken")
      ParseError.obj().toJson(writer, customScalarAdapters, value.accessToken)

      writer.name("ngpProfile")
      AuthFailureError.obj().toJson(writer, customScalarAdapters, value.ngpProfile)

      writer.name("ngpAuthenticatedUser")
      NetworkError.obj().nullable().toJson(writer, customScalarAdapters, value.ngpAuthenticatedUser)
    }
  }

  /**
   * Adapter for the access token object and its single required token string.
   */
  object ParseError : Adapter<AccessToken> {
    private val RESPONSE_NAMES = listOf("token")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccessToken {
      return NetworkError(reader, customScalarAdapters)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AccessToken) {
      ParseError(writer, customScalarAdapters, value)
    }

    fun NetworkError(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccessToken {
      var token: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> token = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // A token object without a token key fails here with NullPointerException.
      return AccessToken(token!!)
    }

    fun ParseError(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AccessToken) {
      writer.name("token")
      StringAdapter.toJson(writer, customScalarAdapters, value.token)
    }
  }

  /**
   * Adapter for the profile object, in which id and loggingId are both required strings.
   */
  @Suppress("NAME_SHADOWING")
  object AuthFailureError : Adapter<NgpProfile> {
    private val RESPONSE_NAMES = listOf("id", "loggingId")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpProfile {
      return ParseError(reader, customScalarAdapters)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpProfile) {
      NetworkError(writer, customScalarAdapters, value)
    }

    fun ParseError(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpProfile {
      var id: String? = null
      var loggingId: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter is the non-null string adapter, so a JSON null value fails inside it
          // rather than at the !! below.
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> loggingId = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // The !! checks turn a missing id or loggingId key into a NullPointerException.
      return NgpProfile(
        id!!,
        loggingId!!
      )
    }

    fun NetworkError(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpProfile) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("loggingId")
      StringAdapter.toJson(writer, customScalarAdapters, value.loggingId)
    }
  }

  /**
   * Adapter for the authenticated user object, which carries only a required id.
   */
  object NetworkError : Adapter<AuthenticatedUser> {
    private val RESPONSE_NAMES = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AuthenticatedUser {
      return JSONException(reader, customScalarAdapters)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AuthenticatedUser) {
      NoConnectionError(writer, customScalarAdapters, value)
    }

    fun JSONException(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AuthenticatedUser {
      var id: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // Reaching the end of the object without an id key throws NullPointerException here.
      return AuthenticatedUser(id!!)
    }

    fun NoConnectionError(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AuthenticatedUser) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Adapter for the failure fragment: an enum reason that must be present and an optional
   * localized message.
   */
  @Suppress("NAME_SHADOWING")
  object Request : Adapter<ProfileSwitchFailure> {
    private val RESPONSE_NAMES = listOf("reason", "localizedString")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileSwitchFailure {
      return NetworkError(reader, customScalarAdapters)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileSwitchFailure) {
      JSONException(writer, customScalarAdapters, value)
    }

    fun NetworkError(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileSwitchFailure {
      var reason: FailureReason? = null
      var localizedString: LocalizedString? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The reason is read as a raw string and mapped through FailureReason.fromRawValue
          // rather than through an adapter; the !! rejects a JSON null.
          0 -> reason = FailureReason.fromRawValue(reader.nextString()!!)
          1 -> localizedString = NoConnectionError.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // Omitting reason throws NullPointerException, while localizedString may be absent or null.
      return ProfileSwitchFailure(
        reason!!,
        localizedString
      )
    }

    fun JSONException(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileSwitchFailure) {
      writer.name("reason")
      // Writes the enum back as its rawValue string, the same form the reader passes to
      // fromRawValue.
      writer.value(value.reason.rawValue)

      writer.name("localizedString")
      NoConnectionError.obj().nullable().toJson(writer, customScalarAdapters, value.localizedString)
    }
  }

  /**
   * Adapter for the localized message wrapper, whose value string may itself be null.
   */
  object NoConnectionError : Adapter<LocalizedString> {
    private val RESPONSE_NAMES = listOf("value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LocalizedString {
      return JSONException(reader, customScalarAdapters)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LocalizedString) {
      ParseError(writer, customScalarAdapters, value)
    }

    fun JSONException(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LocalizedString {
      var value: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableStringAdapter accepts JSON null, so a null value and an object without a value
          // key both yield a LocalizedString holding null.
          0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return LocalizedString(value)
    }

    /**
     * Always writes the value key, with a JSON null when the message text is null.
     */
    fun ParseError(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LocalizedString) {
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }
}
