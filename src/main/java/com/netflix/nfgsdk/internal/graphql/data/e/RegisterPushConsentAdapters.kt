/*
 * Converts the register-push-consent mutation's JSON response to NgpRegisterPushConsentMutation
 * values and back through three nested adapters. ParseError reads the top-level
 * "registerPushConsent" object with NoConnectionError, which reads the "infos" array element by
 * element with AuthFailureError, which reads one nullable "success" flag. Each fromJson loops over
 * field names until the reader returns anything but the single known index, and each toJson writes
 * the same names in the same nesting.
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

/**
 * This GraphQL data layer maps the defined client schema responses as Adapters/Objects in kotlin.
 */
public class RegisterPushConsentAdapters  {
  public object ParseError : Adapter<com.netflix.nfgsdk.internal.graphql.data.NgpRegisterPushConsentMutation.Data> {
    /**
     * selectName returns a position in this list, so 0 below means "registerPushConsent".
     */
    private val RESPONSE_NAMES: List<String> = listOf("registerPushConsent")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.NgpRegisterPushConsentMutation.Data {
      var registerPushConsent: com.netflix.nfgsdk.internal.graphql.data.NgpRegisterPushConsentMutation.RegisterPushConsent? = null
      // Any result other than 0 ends the loop, leaving the field unset if it never appeared.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps the nested adapter so the reader enters and leaves the JSON object around
          // it.
          0 -> registerPushConsent = NoConnectionError.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The field is required: if it was missing, !! throws a NullPointerException instead of
      // returning Data.
      return com.netflix.nfgsdk.internal.graphql.data.NgpRegisterPushConsentMutation.Data(
        registerPushConsent!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.netflix.nfgsdk.internal.graphql.data.NgpRegisterPushConsentMutation.Data
    ) {
      writer.name("registerPushConsent")
      NoConnectionError.obj().toJson(writer, customScalarAdapters,
          value.registerPushConsent)
    }
  }

  public object NoConnectionError :
      Adapter<com.netflix.nfgsdk.internal.graphql.data.NgpRegisterPushConsentMutation.RegisterPushConsent> {
    private val RESPONSE_NAMES: List<String> = listOf("infos")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.NgpRegisterPushConsentMutation.RegisterPushConsent {
      var infos: List<com.netflix.nfgsdk.internal.graphql.data.NgpRegisterPushConsentMutation.Info?>? =
          null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Read inside out: each element may be null, the elements form an array, and the array
          // itself may be null, so both [{"success":true},null] and null are accepted.
          0 -> infos =
              AuthFailureError.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing "infos" is allowed here and leaves infos null.
      return com.netflix.nfgsdk.internal.graphql.data.NgpRegisterPushConsentMutation.RegisterPushConsent(
        infos
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.netflix.nfgsdk.internal.graphql.data.NgpRegisterPushConsentMutation.RegisterPushConsent
    ) {
      writer.name("infos")
      AuthFailureError.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.infos)
    }
  }

  public object AuthFailureError :
      Adapter<com.netflix.nfgsdk.internal.graphql.data.NgpRegisterPushConsentMutation.Info> {
    private val RESPONSE_NAMES: List<String> = listOf("success")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.NgpRegisterPushConsentMutation.Info {
      var success: Boolean? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Accepts JSON null as well as true or false; success stays null when the field is
          // absent.
          0 -> success = NullableBooleanAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return com.netflix.nfgsdk.internal.graphql.data.NgpRegisterPushConsentMutation.Info(
        success
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.netflix.nfgsdk.internal.graphql.data.NgpRegisterPushConsentMutation.Info
    ) {
      writer.name("success")
          // Writes JSON null when success is null, so the field is always present in the output.
          NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.success)
    }
  }
}
