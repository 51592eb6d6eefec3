/*
 * Defines a GraphQL mutation that sends an NGP token and a gamer access token, and models the
 * typed reply. serializeVariables writes the two tokens, adapter() supplies the parser that builds
 * Data from the response JSON, and document() and rootField() describe what is selected. The reply
 * is a union: __typename names the member returned, and the on-prefixed fields mirror the inline
 * fragments in the query text.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.a.CheckAccessSelections
import com.netflix.nfgsdk.internal.graphql.data.b.MutationTypeAlias
import com.netflix.nfgsdk.internal.graphql.data.b.AccessDeniedErrorAction
import com.netflix.nfgsdk.internal.graphql.data.b.LimitsExceededErrorType
import com.apollographql.apollo3.api.NullableStringAdapter
import com.netflix.nfgsdk.internal.graphql.data.e.CheckAccessAdapters

data class NgpCheckAccessMutation(
  val ngpToken: String?,
  val gamerAccessToken: String?
) : Mutation<NgpCheckAccessMutation.Data> {

  /**
   * Each name is written before its value; a null token goes out as JSON null through
   * NullableStringAdapter rather than being dropped.
   */
  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    writer.name("ngpToken")
    NullableStringAdapter.toJson(writer, customScalarAdapters, ngpToken)
    writer.name("gamerAccessToken")
    NullableStringAdapter.toJson(writer, customScalarAdapters, gamerAccessToken)
  }

  override fun adapter(): Adapter<Data> = CheckAccessAdapters.CheckAccessAdapter.obj()


  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = MutationTypeAlias.AuthFailureError.ParseError
      ).selections(CheckAccessSelections.selections).build()

  /**
   * The variable names here must match those written in serializeVariables; the server argument
   * itself is called ngpPlayToken.
   */
  override fun document(): String =
      "mutation NgpCheckAccess(\$ngpToken: String, \$gamerAccessToken: String) { ngpCheckAccess(ngpPlayToken: \$ngpToken, gamerAccessToken: \$gamerAccessToken) { __typename ... on NGPAccess { renewedAccessToken { token } limits { __typename ... on NGPLimits { ngpToken } ... on NGPLimitsExceededError { reason localizedString { value } } } } ... on NGPAccessDeniedError { action localizedString { value } } } }"


  /**
   * Apollo can send this identifier in place of the query text, so it is expected to correspond to
   * the document above.
   */
  override fun id(): String = "e541b1fccfab09f1c7923e1aeb13a915f42c11e9718268710d1f53013b28387b"


  override fun name(): String = "NgpCheckAccess"

  data class Data(
    val ngpCheckAccess: NgpCheckAccess?
  ) : Mutation.Data

  /**
   * onNGPAccess and onNGPAccessDeniedError correspond to the two fragments on the ngpCheckAccess
   * union.
   */
  data class NgpCheckAccess(
    val __typename: String,
    val onNGPAccess: OnNGPAccess?,
    val onNGPAccessDeniedError: OnNGPAccessDeniedError?
  )

  data class OnNGPAccess(
    val renewedAccessToken: RenewedAccessToken?,
    val limits: Limits
  )

  data class RenewedAccessToken(
    val token: String
  )

  /**
   * limits is a nested union with its own __typename and two fragment fields.
   */
  data class Limits(
    val __typename: String,
    val onNGPLimits: OnNGPLimits?,
    val onNGPLimitsExceededError: OnNGPLimitsExceededError?

  )

  data class OnNGPLimits(
    val ngpToken: String
  )

  data class OnNGPLimitsExceededError(
    val reason: LimitsExceededErrorType?,
    val localizedString: LocalizedString?
  )

  data class LocalizedString(
    val value: String?
  )

  data class OnNGPAccessDeniedError(
    val action: AccessDeniedErrorAction,
    val localizedString: LocalizedString1?
  )

  /**
   * Separate class with the same shape as LocalizedString, one for each fragment that selects
   * localizedString.
   */
  data class LocalizedString1(
    val value: String?
  )

  companion object
}
