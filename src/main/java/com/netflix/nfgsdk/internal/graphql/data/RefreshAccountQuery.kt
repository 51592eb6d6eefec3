package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.a.RefreshAccountSelections
import com.netflix.nfgsdk.internal.graphql.data.b.SeveredForVppa
import com.netflix.nfgsdk.internal.graphql.data.b.TestAllocations
import com.netflix.nfgsdk.internal.graphql.data.e.AvatarDimensionAdapter
import com.netflix.nfgsdk.internal.graphql.data.e.RefreshAccountAdapters
import com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFields

/**
 * Fetches account information for the requesting user, including their profile list.
 */
data class RefreshAccountQuery(
  public val avatarDimension: SeveredForVppa,
  public val supportedLanguages: List<String>?,
) : Query<RefreshAccountQuery.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
    // Writes both variables. avatarDimension is required (ProfileAvatarDimension!) and is used
    // only by avatar(dimension:). supportedLanguages may be null because [String!] has no trailing
    // !. It feeds both languageSelectedForGame and languageSelectedForNetflixUI, so one value
    // drives game and UI language.
    AvatarDimensionAdapter.writeValue(writer, customScalarAdapters, this)
  }

  public override fun adapter(): Adapter<Data> = RefreshAccountAdapters.AccountAdapter.obj()

  /**
   * Field tree for Apollo's normalized cache. Its selections must stay in step with
   * OPERATION_DOCUMENT, including the fields pulled in through both fragments.
   */
  public override fun rootField(): CompiledField {
    return CompiledField.Builder(
      name = "data",
      type = TestAllocations.type,
    )
    .selections(
      selections = RefreshAccountSelections.NetworkError()
    )
    .build()
  }

  // Reports the operation under its GraphQL query name.
  public override fun toString(): String =
      "RefreshAccountQuery(avatarDimension=$avatarDimension, supportedLanguages=$supportedLanguages)"

  /**
   * account is nullable, so a response without an account still parses, and callers must check it
   * before reading profiles.
   */
  public data class Data(
    public val account: Account?,
  ) : Query.Data

  /**
   * Holds the accountFields fragment data: ownerGuid plus profiles, each carrying profileFields.
   * The fragment is spread unconditionally, so this is never null while the account exists.
   */
  public data class Account(
    public val __typename: String,
    public val accountFields: AccountFields,
  )

  public companion object {
    /**
     * 64 hex characters (256 bits) standing for the full document, fragments included. Editing
     * either fragment without updating this value breaks lookup by id.
     */
    private const val OPERATION_ID: String =
        "18ffd69f6d38f18a2f882225928658d94b1082cb56dbf5add6154ef3cd7e478b"

    /**
     * The minimized GraphQL document being sent to the server to save a few bytes.
     * The un-minimized version is:
     *
     * query RefreshAccount($avatarDimension: ProfileAvatarDimension!, $supportedLanguages: [String!]) {
     *   account {
     *     __typename
     *     ... accountFields
     *   }
     * }
     *
     * fragment profileFields on Profile {
     *   guid
     *   userId
     *   name
     *   isAccountOwner
     *   isKids
     *   isPinLocked
     *   primaryLanguage
     *   avatar(dimension: $avatarDimension) {
     *     url
     *   }
     *   publicIdentity {
     *     handle {
     *       fullHandle
     *     }
     *   }
     *   publicIdentityConfiguration {
     *     __typename
     *     ... on UPIConfiguration {
     *       handleConfiguration {
     *         __typename
     *         ... on UPIHandleConfiguration {
     *           handleMinLength
     *           handleMaxLength
     *           handlePattern
     *           isHandleRequired
     *         }
     *         ... on FeatureConfigurationUnavailable {
     *           reason
     *         }
     *       }
     *     }
     *     ... on FeatureUnavailable {
     *       reason
     *     }
     *   }
     *   ngpPlayer {
     *     id
     *     languageSelectedForGame(gameSupportedLanguages: $supportedLanguages)
     *     languageSelectedForNetflixUI(gameSupportedLanguages: $supportedLanguages)
     *   }
     * }
     *
     * fragment accountFields on Account {
     *   ownerGuid
     *   profiles {
     *     __typename
     *     ... profileFields
     *   }
     * }
     */
    private const val OPERATION_DOCUMENT: String =
        "query RefreshAccount(\$avatarDimension: ProfileAvatarDimension!, \$supportedLanguages: [Stri" +
        "ng!]) { account { __typename ...accountFields } }  fragment profileFields on Profile { guid " +
        "userId name isAccountOwner isKids isPinLocked primaryLanguage avatar(dimension: \$avatarDime" +
        "nsion) { url } publicIdentity { handle { fullHandle } } publicIdentityConfiguration { __type" +
        "name ... on UPIConfiguration { handleConfiguration { __typename ... on UPIHandleConfiguratio" +
        "n { handleMinLength handleMaxLength handlePattern isHandleRequired } ... on FeatureConfigurat" +
        "ionUnavailable { reason } } } ... on FeatureUnavailable { reason } } ngpPlayer { id languageS" +
        "electedForGame(gameSupportedLanguages: \$supportedLanguages) languageSelectedForNetflixUI(ga" +
        "meSupportedLanguages: \$supportedLanguages) } }  fragment accountFields on Account { ownerGu" +
        "id profiles { __typename ...profileFields } }"

    /**
     * Must equal the query name in OPERATION_DOCUMENT. toString reports it as RefreshAccountQuery.
     */
    private const val OPERATION_NAME: String = "RefreshAccount"
  }
}
