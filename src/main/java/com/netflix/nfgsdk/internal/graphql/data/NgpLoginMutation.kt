/*
 * Describes the NgpLogin GraphQL mutation for the Apollo runtime. The four constructor properties
 * become the operation's variables, and the companion constants supply the text, name and
 * identifier that document(), name() and id() return. serializeVariables hands the whole instance
 * to EventAddedAdapter.writeEventAdded to write the variables, while adapter() supplies the parser
 * that builds the nested Data classes from a response. The response holds an optional ngpLogin
 * result with a success branch carrying the account and a failure branch carrying its cause,
 * selected by the returned __typename.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.b.SeveredForVppa

/**
 * The nullable recaptchaResult and supportedLanguages match the optional $recaptchaResult and
 * $supportedLanguages in the document, and the other two match its non-null variables.
 * avatarDimension and supportedLanguages are not passed to ngpLogin. They are used only inside the
 * profileFields fragment, for avatar(dimension:) and the ngpPlayer language fields.
 */
data class NgpLoginMutation(
  val credentials: com.netflix.nfgsdk.internal.graphql.data.b.LoginCredentials,
  val recaptchaResult: com.netflix.nfgsdk.internal.graphql.data.b.AcquisitionRecaptchaResult?,
  val avatarDimension: SeveredForVppa,
  val supportedLanguages: List<String>?
) : Mutation<NgpLoginMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The whole instance is passed rather than single fields, so the adapter decides which
    // variable names are written and in what order.
    com.netflix.nfgsdk.internal.graphql.data.e.EventAddedAdapter.writeEventAdded(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = com.netflix.nfgsdk.internal.graphql.data.e.LoginResponseAdapters.AuthFailureErrorAdapter.obj()

  /**
   * The root field is named data, and its sub-selections come from LoginSelections.ngpLogin. These
   * must stay in step with the selection set in OPERATION_DOCUMENT, or the parsed shape and the
   * requested shape will differ.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder("data", com.netflix.nfgsdk.internal.graphql.data.b.MutationTypeAlias.AuthFailureError.ParseError).selections(com.netflix.nfgsdk.internal.graphql.data.a.LoginSelections.ngpLogin).build()

  data class Data(
    val ngpLogin: NgpLogin?
  ) : Mutation.Data

  /**
   * __typename decides which branch is filled. LoginSuccess fills onLoginSuccess and LoginFailure
   * fills onLoginFailure, while any other type leaves both null.
   */
  data class NgpLogin(
    val __typename: String,
    val onLoginSuccess: OnLoginSuccess?,
    val onLoginFailure: OnLoginFailure?
  )

  data class OnLoginSuccess(
    val account: Account
  )

  data class Account(
    val __typename: String,
    val accountFields: com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFields
  )

  data class OnLoginFailure(
    val cause: com.netflix.nfgsdk.internal.graphql.data.b.LoginFailureCause,
    val __typename: String
  )
  
  companion object {
    const val OPERATION_ID: String =
        "a539ddb05e972c1cf2f49d36853c4e846543bf35ea71c2e1cbf4d224437ad744"

    val OPERATION_NAME: String = "NgpLogin"

    /**
     * ${'$'} emits a literal dollar sign, so the variable markers survive Kotlin templating, while
     * $OPERATION_NAME is interpolated. The result begins "mutation NgpLogin(". The accountFields
     * fragment spreads profileFields, so all three pieces must be sent together.
     */
    val OPERATION_DOCUMENT: String =
        "mutation $OPERATION_NAME(${'$'}credentials: LoginCredentials!, ${'$'}recaptchaResult: AcquisitionRecaptchaResult, ${'$'}avatarDimension: ProfileAvatarDimension!, ${'$'}supportedLanguages: [String!]) { ngpLogin(credentials: ${'$'}credentials, recaptchaResult: ${'$'}recaptchaResult) { __typename ... on LoginSuccess { account { __typename ...accountFields } } ... on LoginFailure { cause __typename } } } " +
        " fragment profileFields on Profile { guid userId name isAccountOwner isKids isPinLocked primaryLanguage avatar(dimension: ${'$'}avatarDimension) { url } publicIdentity { handle { fullHandle } } publicIdentityConfiguration { __typename ... on UPIConfiguration { handleConfiguration { __typename ... on UPIHandleConfiguration { handleMinLength handleMaxLength handlePattern isHandleRequired } ... on FeatureConfigurationUnavailable { reason } } } ... on FeatureUnavailable { reason } } ngpPlayer { id languageSelectedForGame(gameSupportedLanguages: ${'$'}supportedLanguages) languageSelectedForNetflixUI(gameSupportedLanguages: ${'$'}supportedLanguages) } } " +
        " fragment accountFields on Account { ownerGuid profiles { __typename ...profileFields } }"
  }
}
