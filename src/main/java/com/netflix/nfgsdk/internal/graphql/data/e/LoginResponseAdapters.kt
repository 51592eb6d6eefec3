/*
 * Converts the login mutation's JSON result to NgpLoginMutation.Data and back. The top-level
 * adapter reads an optional ngpLogin object. Its adapter first reads __typename, then re-reads the
 * same object once per type condition to fill OnLoginSuccess or OnLoginFailure. A success carries
 * an Account, whose adapter likewise reads __typename and then passes the whole object to the
 * account-fields fragment adapter. These rewinds rely on the enclosing obj(true) calls buffering
 * each object first.
 */
package com.netflix.nfgsdk.internal.graphql.data.e

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginMutation
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginMutation.OnLoginFailure
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginMutation.NgpLogin
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginMutation.Account
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginMutation.OnLoginSuccess

class LoginResponseAdapters {
  object AuthFailureErrorAdapter : Adapter<NgpLoginMutation.Data> {
    private val names = listOf("ngpLogin")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): NgpLoginMutation.Data {
      var ngpLogin: NgpLogin? = null
      loop@while (true) {
        when (reader.selectName(names)) {
          // obj(true) buffers the ngpLogin object so that its adapter can rewind it, and
          // nullable() lets a JSON null become a null ngpLogin.
          0 -> ngpLogin =
              NetworkErrorAdapter.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      // No !! is used here, so a missing ngpLogin key also leaves the value null.
      return NgpLoginMutation.Data(ngpLogin)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NgpLoginMutation.Data
    ) {
      writer.name("ngpLogin")
      NetworkErrorAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpLogin)
    }
  }

  object NetworkErrorAdapter : Adapter<NgpLogin> {
    private val names = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpLogin {
      var __typename: kotlin.String? = null
      // Only __typename is collected in this first pass; the other fields are read later by the
      // type-condition adapters.
      loop@while (true) {
        when (reader.selectName(names)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // The type conditions below cannot be evaluated without the name, so a missing __typename
      // fails with IllegalStateException.
      check(__typename != null) {
        "__typename was not found"
      }
      // The object is read again for each type condition.
      reader.rewind()
      // For __typename "LoginSuccess" only onLoginSuccess is set and onLoginFailure stays null; a
      // name that matches neither condition leaves both null.
      val onLoginSuccess: OnLoginSuccess? = if (possibleTypes("LoginSuccess").evaluate(customScalarAdapters.variables(), __typename)) RequestAdapter.fromJson(reader, customScalarAdapters) else null
      // The success pass may already have moved the reader through the object, so the reader is
      // rewound again before the failure pass.
      reader.rewind()
      val onLoginFailure: OnLoginFailure? = if (possibleTypes("LoginFailure").evaluate(customScalarAdapters.variables(), __typename)) JSONExceptionAdapter.fromJson(reader, customScalarAdapters) else null
      
      return NgpLogin(__typename, onLoginSuccess, onLoginFailure)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NgpLogin
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Each non-null fragment adapter writes its fields directly into the current object after
      // __typename, because these adapters add no object wrapper of their own.
      if (value.onLoginSuccess != null)
        RequestAdapter.toJson(writer, customScalarAdapters, value.onLoginSuccess)
      
      if (value.onLoginFailure != null)
        JSONExceptionAdapter.toJson(writer, customScalarAdapters, value.onLoginFailure)
      
    }
  }

  object RequestAdapter : Adapter<OnLoginSuccess> {
    private val names = listOf("account")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        OnLoginSuccess {
      var account: Account? = null
      loop@while (true) {
        when (reader.selectName(names)) {
          // obj(true) is needed because the account adapter rewinds the object after reading its
          // __typename.
          0 -> account = ParseErrorAdapter.obj(true).fromJson(reader,
          customScalarAdapters)
          else -> break@loop
        }
      }
      // A success without an account fails at !! with NullPointerException.
      return OnLoginSuccess(account!!)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: OnLoginSuccess
    ) {
      writer.name("account")
      ParseErrorAdapter.obj(true).toJson(writer, customScalarAdapters, value.account)
    }
  }

  object ParseErrorAdapter : Adapter<Account> {
    private val names = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Account {
      var __typename: kotlin.String? = null
      loop@while (true) {
        when (reader.selectName(names)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      check(__typename != null) {
        "__typename was not found"
      }
      // The fragment adapter reads its fields from the start of the same object, which the first
      // pass has already consumed.
      reader.rewind()
      val fragment = com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFieldsAdapters.AuthFailureErrorAdapter.readValue(reader, customScalarAdapters)

      return Account(__typename, fragment)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Account
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      
      // writeValue adds the fragment's fields to the object that already holds __typename, so the
      // output is one flat account object.
      com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFieldsAdapters.AuthFailureErrorAdapter.writeValue(writer, customScalarAdapters, value.accountFields)
    }
  }

  object JSONExceptionAdapter : Adapter<OnLoginFailure> {
    private val names = listOf("cause", "__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        OnLoginFailure {
      var cause: com.netflix.nfgsdk.internal.graphql.data.b.LoginFailureCause? = null
      var __typename: kotlin.String? = null
      loop@while (true) {
        when (reader.selectName(names)) {
          // The cause is read as a raw string and converted with fromRawValue, and toJson writes
          // the enum's rawValue string in its place.
          0 -> cause = com.netflix.nfgsdk.internal.graphql.data.b.LoginFailureCause.fromRawValue(reader.nextString()!!)
          1 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Both cause and __typename are required, and if either is missing !! throws.
      return OnLoginFailure(cause!!, __typename!!)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: OnLoginFailure
    ) {
      writer.name("cause")
      writer.value(value.cause.rawValue)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }
}
