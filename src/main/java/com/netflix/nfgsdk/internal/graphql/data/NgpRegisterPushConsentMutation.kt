/*
 * Builds the GraphQL mutation that registers a push device token for consent, and gives Apollo
 * what it needs to send it and read the reply. serializeVariables writes the token and app version
 * under the names the document declares. The document itself fixes osType to ANDROID and sends
 * appVersion as both appVersion and uiVersion. The reply is read into Data, whose
 * RegisterPushConsent holds an optional list of Info entries, each with an optional success flag.
 * Mutations and replies compare by value on all their fields.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.a.RegisterPushConsentMutation
import com.netflix.nfgsdk.internal.graphql.data.b.MutationTypeAlias
import com.netflix.nfgsdk.internal.graphql.data.e.RegisterPushConsentAdapters
import com.apollographql.apollo3.api.StringAdapter

/**
 * Mutation that registers push consent for a device token.
 */
class NgpRegisterPushConsentMutation(
  val pushDeviceToken: String,
  val appVersion: String
) : Mutation<NgpRegisterPushConsentMutation.Data> {
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters
  ) {
    // Each name() is followed by exactly one value, and both keys must match the $ variables
    // declared in OPERATION_DOCUMENT, where both are String!.
    writer.name("pushDeviceToken")
    StringAdapter.toJson(writer, customScalarAdapters, pushDeviceToken)
    writer.name("appVersion")
    StringAdapter.toJson(writer, customScalarAdapters, appVersion)
  }

  override fun adapter(): Adapter<Data> = RegisterPushConsentAdapters.ParseError.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = MutationTypeAlias.AuthFailureError.ParseError
  ).selections(RegisterPushConsentMutation.selections()).build()

  override fun document(): String = OPERATION_DOCUMENT

  override fun id(): String = "0c7f529f40e281cb59b138ae6767e5f1c621470a2f6ede086fa39a7a74f824e9"

  override fun name(): String = OPERATION_NAME

  override fun toString(): String = "NgpRegisterPushConsentMutation(pushDeviceToken=${pushDeviceToken}, appVersion=${appVersion})"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NgpRegisterPushConsentMutation) return false

    if (pushDeviceToken != other.pushDeviceToken) return false
    if (appVersion != other.appVersion) return false

    return true
  }

  /**
   * Combines both fields as 31 * hash(token) + hash(version); for example, hashes 2 and 5 give 31
   * * 2 + 5 = 67.
   */
  override fun hashCode(): Int {
    var result = pushDeviceToken.hashCode()
    result = 31 * result + appVersion.hashCode()
    return result
  }

  class Data(
    val registerPushConsent: RegisterPushConsent
  ) : Mutation.Data {
    override fun toString(): String = "Data(registerPushConsent=$registerPushConsent)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false

      if (registerPushConsent != other.registerPushConsent) return false

      return true
    }

    override fun hashCode(): Int = registerPushConsent.hashCode()
  }

  /**
   * Both the list and each entry are nullable. Under equals, infos == null and an empty list are
   * different values, and a null entry still counts toward the list size.
   */
  class RegisterPushConsent(
    val infos: List<Info?>?
  ) {
    override fun toString(): String =
        "RegisterPushConsent(infos=$infos)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is RegisterPushConsent) return false

      if (infos != other.infos) return false

      return true
    }

    override fun hashCode(): Int = infos?.hashCode() ?: 0
  }

  class Info(
    val success: Boolean?
  ) {
    override fun toString(): String = "Info(success=$success)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Info) return false

      if (success != other.success) return false

      return true
    }

    /**
     * On a null Boolean, hashCode() resolves to Kotlin's nullable Any?.hashCode extension and
     * yields 0, so a missing flag still hashes without throwing.
     */
    override fun hashCode(): Int = success.hashCode()
  }

  companion object {
    const val OPERATION_DOCUMENT: String =
        "mutation NgpRegisterPushConsent(${'$'}pushDeviceToken: String!, ${'$'}appVersion: String!) { registerPushConsent(register: { pushDeviceInfo: { deviceToken: ${'$'}pushDeviceToken osType: ANDROID appVersion: ${'$'}appVersion uiVersion: ${'$'}appVersion }  } ) { infos { success } } }"

    const val OPERATION_NAME: String = "NgpRegisterPushConsent"
  }
}
