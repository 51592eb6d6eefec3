/*
 * Converts the revoke-push-consent mutation's JSON response to NgpRevokePushConsentMutation values
 * and back, with the same three-level shape as the register adapters. ParseError handles the
 * top-level "revokePushConsent" object through JSONException, which maps the "infos" array through
 * NetworkError, which maps one nullable "success" flag. Reading and writing follow the same
 * nesting, so a value written by toJson parses back through fromJson.
 */
package com.netflix.nfgsdk.internal.graphql.data.e

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

public class RevokePushConsentAdapters  {
  public object ParseError : Adapter<com.netflix.nfgsdk.internal.graphql.data.NgpRevokePushConsentMutation.Data> {
    /**
     * Index 0 returned by selectName refers to "revokePushConsent".
     */
    private val RESPONSE_NAMES: List<String> = listOf("revokePushConsent")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.NgpRevokePushConsentMutation.Data {
      var revokePushConsent: com.netflix.nfgsdk.internal.graphql.data.NgpRevokePushConsentMutation.RevokePushConsent? = null
      // The loop stops on the first result that is not 0, so only the listed field is captured.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> revokePushConsent = JSONException.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If "revokePushConsent" never appeared, !! throws a NullPointerException; the inner object
      // is mandatory.
      return com.netflix.nfgsdk.internal.graphql.data.NgpRevokePushConsentMutation.Data(
        revokePushConsent!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.netflix.nfgsdk.internal.graphql.data.NgpRevokePushConsentMutation.Data
    ) {
      writer.name("revokePushConsent")
      // obj() writes the begin and end of the nested JSON object around JSONException's fields.
      JSONException.obj().toJson(writer, customScalarAdapters, value.revokePushConsent)
    }
  }

  public object JSONException : Adapter<com.netflix.nfgsdk.internal.graphql.data.NgpRevokePushConsentMutation.RevokePushConsent> {
    private val RESPONSE_NAMES: List<String> = listOf("infos")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.NgpRevokePushConsentMutation.RevokePushConsent {
      var infos: List<com.netflix.nfgsdk.internal.graphql.data.NgpRevokePushConsentMutation.Info?>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Both nullable() layers matter: the outer lets "infos": null through, and the inner
          // lets an array element be null, as in [null,{"success":false}].
          0 -> infos =
              NetworkError.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // infos may be null here, unlike the required parent field.
      return com.netflix.nfgsdk.internal.graphql.data.NgpRevokePushConsentMutation.RevokePushConsent(
        infos
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.netflix.nfgsdk.internal.graphql.data.NgpRevokePushConsentMutation.RevokePushConsent
    ) {
      writer.name("infos")
      NetworkError.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.infos)
    }
  }

  public object NetworkError :
      Adapter<com.netflix.nfgsdk.internal.graphql.data.NgpRevokePushConsentMutation.Info> {
    private val RESPONSE_NAMES: List<String> = listOf("success")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.NgpRevokePushConsentMutation.Info {
      var success: Boolean? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null or a missing field leaves success null rather than failing.
          0 -> success = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.netflix.nfgsdk.internal.graphql.data.NgpRevokePushConsentMutation.Info(
        success
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.netflix.nfgsdk.internal.graphql.data.NgpRevokePushConsentMutation.Info
    ) {
      writer.name("success")
          // Emits success as true, false or JSON null.
          NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.success)
    }
  }
}
