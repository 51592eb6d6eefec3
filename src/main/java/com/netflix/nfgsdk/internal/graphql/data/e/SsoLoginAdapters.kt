/*
 * Turns the NgpSSOLogin mutation response into NgpSSOLoginMutation objects and back. DataAdapter
 * reads the nullable top-level result through NgpSSOLoginAdapter. NgpSSOLoginAdapter first reads
 * __typename, then rewinds the buffered object so that SuccessAdapter or FailureAdapter can read
 * it again when the type matches. A success carries an account: its __typename is read first, then
 * the same object is handed to the AuthFailureErrorAdapter fragment reader. A failure carries a
 * cause and an optional localized string. On output, each toJson writes its fields into one object
 * in a fixed order.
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
import com.netflix.nfgsdk.internal.graphql.data.b.ErrorDetails
import com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFieldsAdapters
import com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation

/**
 * Response adapters of the NgpSSOLogin mutation (NgpSSOLoginMutation), in the shape of
 * LoginResponseAdapters: __typename picks the inline fragment, the account is read by the
 * accountFields fragment adapter.
 */
class SsoLoginAdapters {
  /**
   * A missing or JSON null ngpSSOLogin leaves the result null instead of failing.
   */
  object DataAdapter : Adapter<NgpSSOLoginMutation.Data> {
    private val names = listOf("ngpSSOLogin")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpSSOLoginMutation.Data {
      var ngpSSOLogin: NgpSSOLoginMutation.NgpSSOLogin? = null
      // The labelled loop ends as soon as selectName returns anything but 0, so only the
      // ngpSSOLogin key is handled.
      loop@while (true) {
        when (reader.selectName(names)) {
          // obj(true) buffers the whole object, and NgpSSOLoginAdapter needs this because it
          // rewinds and reads that object up to three times.
          0 -> ngpSSOLogin = NgpSSOLoginAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return NgpSSOLoginMutation.Data(ngpSSOLogin)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpSSOLoginMutation.Data) {
      writer.name("ngpSSOLogin")
      NgpSSOLoginAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpSSOLogin)
    }
  }

  object NgpSSOLoginAdapter : Adapter<NgpSSOLoginMutation.NgpSSOLogin> {
    private val names = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpSSOLoginMutation.NgpSSOLogin {
      var __typename: String? = null
      loop@while (true) {
        when (reader.selectName(names)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // A result without __typename fails here with IllegalStateException, before any fragment is
      // read.
      check(__typename != null) { "__typename was not found" }
      // The loop above has consumed the object, so rewinding returns to its start and lets
      // SuccessAdapter find the account field.
      reader.rewind()
      // With a single possible type, the check holds only when __typename equals it. For example,
      // "NGPSSOLoginFailure" gives onSuccess = null here and a FailureAdapter result below, and
      // any other typename leaves both null.
      val onSuccess = if (possibleTypes("NGPSSOLoginSuccess").evaluate(customScalarAdapters.variables(), __typename)) SuccessAdapter.fromJson(reader, customScalarAdapters) else null
      // Rewind again, because SuccessAdapter may have moved the reader past the start.
      reader.rewind()
      val onFailure = if (possibleTypes("NGPSSOLoginFailure").evaluate(customScalarAdapters.variables(), __typename)) FailureAdapter.fromJson(reader, customScalarAdapters) else null
      return NgpSSOLoginMutation.NgpSSOLogin(__typename, onSuccess, onFailure)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpSSOLoginMutation.NgpSSOLogin) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Inline fragments add their fields to the same object after __typename, with no key of
      // their own, and a null fragment writes nothing.
      value.onNGPSSOLoginSuccess?.let { SuccessAdapter.toJson(writer, customScalarAdapters, it) }
      value.onNGPSSOLoginFailure?.let { FailureAdapter.toJson(writer, customScalarAdapters, it) }
    }
  }

  object SuccessAdapter : Adapter<NgpSSOLoginMutation.OnNGPSSOLoginSuccess> {
    private val names = listOf("account")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpSSOLoginMutation.OnNGPSSOLoginSuccess {
      var account: NgpSSOLoginMutation.Account? = null
      loop@while (true) {
        when (reader.selectName(names)) {
          // Buffered so that AccountAdapter can rewind after reading __typename.
          0 -> account = AccountAdapter.obj(true).fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // A success object without account throws NullPointerException here.
      return NgpSSOLoginMutation.OnNGPSSOLoginSuccess(account!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpSSOLoginMutation.OnNGPSSOLoginSuccess) {
      writer.name("account")
      AccountAdapter.obj(true).toJson(writer, customScalarAdapters, value.account)
    }
  }

  object AccountAdapter : Adapter<NgpSSOLoginMutation.Account> {
    private val names = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpSSOLoginMutation.Account {
      var __typename: String? = null
      loop@while (true) {
        when (reader.selectName(names)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      check(__typename != null) { "__typename was not found" }
      reader.rewind()
      // After the rewind, readValue reads ownerGuid and profiles from the same object and throws
      // NullPointerException if either is missing.
      val accountFields = AccountFieldsAdapters.AuthFailureErrorAdapter.readValue(reader, customScalarAdapters)
      return NgpSSOLoginMutation.Account(__typename, accountFields)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpSSOLoginMutation.Account) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields follow __typename inside the same JSON object.
      AccountFieldsAdapters.AuthFailureErrorAdapter.writeValue(writer, customScalarAdapters, value.accountFields)
    }
  }

  object FailureAdapter : Adapter<NgpSSOLoginMutation.OnNGPSSOLoginFailure> {
    private val names = listOf("cause", "localizedString")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpSSOLoginMutation.OnNGPSSOLoginFailure {
      var cause: ErrorDetails? = null
      var localizedString: NgpSSOLoginMutation.LocalizedString? = null
      loop@while (true) {
        when (reader.selectName(names)) {
          // nextString()!! throws when cause is JSON null, and the string is passed to
          // ErrorDetails.safeValueOf as read.
          0 -> cause = ErrorDetails.safeValueOf(reader.nextString()!!)
          1 -> localizedString = LocalizedStringAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // cause is required, so an absent key throws NullPointerException, while localizedString may
      // be absent or null.
      return NgpSSOLoginMutation.OnNGPSSOLoginFailure(cause!!, localizedString)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpSSOLoginMutation.OnNGPSSOLoginFailure) {
      writer.name("cause")
      // The cause is written back as its rawValue string, the same form that fromJson reads.
      writer.value(value.cause.rawValue)
      writer.name("localizedString")
      LocalizedStringAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.localizedString)
    }
  }

  object LocalizedStringAdapter : Adapter<NgpSSOLoginMutation.LocalizedString> {
    private val names = listOf("value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpSSOLoginMutation.LocalizedString {
      var value: String? = null
      loop@while (true) {
        when (reader.selectName(names)) {
          // value may be absent or JSON null, and then it stays null.
          0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return NgpSSOLoginMutation.LocalizedString(value)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpSSOLoginMutation.LocalizedString) {
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }
}
