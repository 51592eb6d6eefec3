/*
 * Defines a GraphQL mutation that revokes push consent for one device token, with osType fixed to
 * ANDROID in the document text. Apollo writes the token as the only variable through
 * serializeVariables and decodes the reply with adapter() into Data, a revokePushConsent result
 * holding a list of infos with success flags.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.e.RevokePushConsentAdapters
import com.apollographql.apollo3.api.StringAdapter

data class NgpRevokePushConsentMutation(
   val pushDeviceToken: String,
) : Mutation<NgpRevokePushConsentMutation.Data> {
   override fun id(): String = "5d6801c82ae558fea831281b8f8641126f86c81ed5cc765b3dcd1b794cd671e8"
   override fun document(): String =
       "mutation NgpRevokePushConsent(\$pushDeviceToken: String!) { revokePushConsent(revoke: { token: \$pushDeviceToken osType: ANDROID } ) { infos { success } } }"
   override fun name(): String = "NgpRevokePushConsent"
   data class Data(
      val revokePushConsent: RevokePushConsent,
   ) : Mutation.Data
   override fun adapter(): Adapter<Data> = RevokePushConsentAdapters.ParseError.obj()
   override fun rootField(): CompiledField =
       CompiledField.Builder("data", com.netflix.nfgsdk.internal.graphql.data.b.MutationTypeAlias.AuthFailureError.ParseError)
           .selections(com.netflix.nfgsdk.internal.graphql.data.a.RevokePushConsentSelections.selections)
           .build()
   override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
      // This key must equal the $pushDeviceToken name declared in document(); the variable is
      // String!, so the server rejects an operation that lacks it.
      writer.name("pushDeviceToken")
      StringAdapter.toJson(writer, customScalarAdapters, pushDeviceToken)
   }
   data class RevokePushConsent(
      val infos: List<Info?>?,
   )

   /**
    * The infos list, each entry in it and success may all be null, so a caller checks every level
    * before treating the revoke as done.
    */
   data class Info(
      val success: Boolean?,
   )

   companion object
}
