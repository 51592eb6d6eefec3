/*
 * Converts the renewSSOToken mutation result between JSON and NgpRenewSSOTokenMutation models.
 * DataAdapter passes the "renewSSOToken" object, buffered by obj(true), to RenewSSOTokenAdapter.
 * That adapter reads __typename, rewinds, and calls RenewedAdapter or NotRenewedAdapter depending
 * on the name. RenewedAdapter requires an "ssoToken" string, while NotRenewedAdapter hands its
 * nullable "reason" to UiLocaleAdapter.AuthFailureError. toJson follows the same path, writing
 * __typename before any fragment fields.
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
import com.netflix.nfgsdk.internal.graphql.data.b.UiLocale
import com.netflix.nfgsdk.internal.graphql.data.NgpRenewSSOTokenMutation

/**
 * Response adapters of the NgpRenewSSOToken mutation (graphql.data.NgpRenewSSOTokenMutation): __typename picks which
 * inline fragment is read from the same object.
 */
class RenewSsoTokenAdapters {
  object DataAdapter : Adapter<NgpRenewSSOTokenMutation.Data> {
    private val names = listOf("renewSSOToken")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpRenewSSOTokenMutation.Data {
      var renewSSOToken: NgpRenewSSOTokenMutation.RenewSSOToken? = null
      loop@while (true) {
        when (reader.selectName(names)) {
          // obj(true) is required because RenewSSOTokenAdapter rewinds the reader. A missing key
          // or a JSON null leaves renewSSOToken null, which Data accepts.
          0 -> renewSSOToken = RenewSSOTokenAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return NgpRenewSSOTokenMutation.Data(renewSSOToken)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpRenewSSOTokenMutation.Data) {
      writer.name("renewSSOToken")
      RenewSSOTokenAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.renewSSOToken)
    }
  }

  object RenewSSOTokenAdapter : Adapter<NgpRenewSSOTokenMutation.RenewSSOToken> {
    private val names = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpRenewSSOTokenMutation.RenewSSOToken {
      var __typename: String? = null
      loop@while (true) {
        when (reader.selectName(names)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Throws IllegalStateException when the object lacks __typename, before any fragment is
      // attempted.
      check(__typename != null) { "__typename was not found" }
      // Returns to the object start so RenewedAdapter can read ssoToken even if it came before
      // __typename.
      reader.rewind()
      val onRenewed = if (possibleTypes("SSOTokenRenewed").evaluate(customScalarAdapters.variables(), __typename)) RenewedAdapter.fromJson(reader, customScalarAdapters) else null
      // A second rewind puts NotRenewedAdapter at the start too, whether or not RenewedAdapter
      // consumed the object.
      reader.rewind()
      // The two type names differ, so at most one of onRenewed and onNotRenewed is non-null. A
      // __typename naming neither type leaves both null.
      val onNotRenewed = if (possibleTypes("SSOTokenNotRenewed").evaluate(customScalarAdapters.variables(), __typename)) NotRenewedAdapter.fromJson(reader, customScalarAdapters) else null
      return NgpRenewSSOTokenMutation.RenewSSOToken(__typename, onRenewed, onNotRenewed)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpRenewSSOTokenMutation.RenewSSOToken) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Only a non-null fragment writes its fields, placed straight after __typename with no
      // wrapping name.
      value.onSSOTokenRenewed?.let { RenewedAdapter.toJson(writer, customScalarAdapters, it) }
      value.onSSOTokenNotRenewed?.let { NotRenewedAdapter.toJson(writer, customScalarAdapters, it) }
    }
  }

  object RenewedAdapter : Adapter<NgpRenewSSOTokenMutation.OnSSOTokenRenewed> {
    private val names = listOf("ssoToken")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpRenewSSOTokenMutation.OnSSOTokenRenewed {
      var ssoToken: String? = null
      loop@while (true) {
        when (reader.selectName(names)) {
          0 -> ssoToken = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // ssoToken!! throws NullPointerException when the renewed object has no "ssoToken" key.
      return NgpRenewSSOTokenMutation.OnSSOTokenRenewed(ssoToken!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpRenewSSOTokenMutation.OnSSOTokenRenewed) {
      writer.name("ssoToken")
      StringAdapter.toJson(writer, customScalarAdapters, value.ssoToken)
    }
  }

  object NotRenewedAdapter : Adapter<NgpRenewSSOTokenMutation.OnSSOTokenNotRenewed> {
    private val names = listOf("reason")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpRenewSSOTokenMutation.OnSSOTokenNotRenewed {
      var reason: UiLocale? = null
      loop@while (true) {
        when (reader.selectName(names)) {
          // An absent key or a JSON null both leave reason as a null UiLocale.
          0 -> reason = com.netflix.nfgsdk.internal.graphql.data.b.a.UiLocaleAdapter.AuthFailureError.nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return NgpRenewSSOTokenMutation.OnSSOTokenNotRenewed(reason)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpRenewSSOTokenMutation.OnSSOTokenNotRenewed) {
      writer.name("reason")
      com.netflix.nfgsdk.internal.graphql.data.b.a.UiLocaleAdapter.AuthFailureError.nullable().toJson(writer, customScalarAdapters, value.reason)
    }
  }
}
