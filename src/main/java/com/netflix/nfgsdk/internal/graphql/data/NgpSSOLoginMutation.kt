/*
 * Defines the GraphQL mutation that exchanges an SSO token for an account, along with the typed
 * response tree the reply is parsed into. Apollo drives it in several steps: serializeVariables
 * writes the constructor values through ProfileAdapter, document() and id() supply the operation
 * text and its fixed identifier, and adapter() turns the JSON reply into Data through
 * SsoLoginAdapters.DataAdapter. Data holds an optional NgpSSOLogin. Its success branch carries an
 * Account built on the accountFields fragment. Its failure branch carries an ErrorDetails cause
 * and an optional localized message. Every class overrides equals and builds hashCode with a 31
 * multiplier.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.b.ErrorDetails
import com.netflix.nfgsdk.internal.graphql.data.b.SeveredForVppa
import com.netflix.nfgsdk.internal.graphql.data.e.SsoLoginAdapters
import com.netflix.nfgsdk.internal.graphql.data.e.ProfileAdapter

import java.io.IOException

/**
 * Only ssoToken is passed to ngpSSOLogin itself. avatarDimension, supportedLanguages and locale
 * feed the avatar, the ngpPlayer language fields and localizedString inside the fragments and the
 * failure branch. The document declares $supportedLanguages and $locale as optional, which matches
 * their nullable types here, while the other two are required.
 */
class NgpSSOLoginMutation(
    val ssoToken: String,
    val avatarDimension: SeveredForVppa,
    val supportedLanguages: List<String>?,
    val locale: String?,
) : Mutation<NgpSSOLoginMutation.Data> {
    @Throws(IOException::class)
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Writing the variables is entirely delegated to ProfileAdapter.toJson, which receives
        // this whole instance; nothing else in this class emits them.
        ProfileAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * obj() wraps the object adapter so that the reply's data object is read field by field into a
     * Data instance.
     */
    override fun adapter(): Adapter<Data> = SsoLoginAdapters.DataAdapter.obj()

    /**
     * The root field is named data, typed with MutationTypeAlias.AuthFailureError.ParseError and
     * given the selections from a.SsoLoginMutation, describing the same tree the document
     * requests.
     */
    override fun rootField(): CompiledField =
        CompiledField.Builder(
            name = "data",
            type = com.netflix.nfgsdk.internal.graphql.data.b.MutationTypeAlias.AuthFailureError.ParseError,
        )
            .selections(
                selections = com.netflix.nfgsdk.internal.graphql.data.a.SsoLoginMutation.selections(),
            )
            .build()

    /**
     * The returned text includes the profileFields and accountFields fragments that
     * Account.accountFields is built from.
     */
    override fun document(): String = OPERATION_DOCUMENT

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    override fun toString(): String =
        "NgpSSOLoginMutation(ssoToken=$ssoToken, avatarDimension=$avatarDimension, supportedLanguages=$supportedLanguages, locale=$locale)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NgpSSOLoginMutation) return false
        if (ssoToken != other.ssoToken) return false
        // avatarDimension is compared by reference identity (!==) rather than equals, while
        // hashCode still uses its hashCode.
        if (avatarDimension !== other.avatarDimension) return false
        if (supportedLanguages != other.supportedLanguages) return false
        if (locale != other.locale) return false

        return true
    }

    /**
     * Fields are folded with a 31 multiplier, and a null list or locale adds 0. Example: for
     * ssoToken "a" (hash 97) the result starts at 97, becomes 31*97 plus avatarDimension's hash,
     * and is then multiplied by 31 twice more, so the null fields still shift the result.
     */
    override fun hashCode(): Int {
        var result = ssoToken.hashCode()
        result = 31 * result + avatarDimension.hashCode()
        result = 31 * result + (supportedLanguages?.hashCode() ?: 0)
        result = 31 * result + (locale?.hashCode() ?: 0)
        return result
    }

    /**
     * ngpSSOLogin is nullable, so a reply whose data lacks the login object still yields a Data
     * instance.
     */
    public class Data(
        public val ngpSSOLogin: NgpSSOLogin?
    ) : Mutation.Data {
        override fun toString(): String =
                "Data(ngpSSOLogin=$ngpSSOLogin)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false

            if (ngpSSOLogin != other.ngpSSOLogin) return false

            return true
        }

        override fun hashCode(): Int {
            var result = ngpSSOLogin?.hashCode() ?: 0
            return result
        }
    }

    /**
     * __typename names the schema type that answered. The two nullable fields mirror the
     * document's "... on NGPSSOLoginSuccess" and "... on NGPSSOLoginFailure" branches, so callers
     * check which of them is non-null.
     */
    public class NgpSSOLogin(
        public val __typename: String,
        public val onNGPSSOLoginSuccess: OnNGPSSOLoginSuccess?,
        public val onNGPSSOLoginFailure: OnNGPSSOLoginFailure?
    ) {
        override fun toString(): String =
                "NgpSSOLogin(__typename=$__typename, onNGPSSOLoginSuccess=$onNGPSSOLoginSuccess, onNGPSSOLoginFailure=$onNGPSSOLoginFailure)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NgpSSOLogin) return false

            if (__typename != other.__typename) return false
            if (onNGPSSOLoginSuccess != other.onNGPSSOLoginSuccess) return false
            if (onNGPSSOLoginFailure != other.onNGPSSOLoginFailure) return false

            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + (onNGPSSOLoginSuccess?.hashCode() ?: 0)
            result = 31 * result + (onNGPSSOLoginFailure?.hashCode() ?: 0)
            return result
        }
    }

    public class OnNGPSSOLoginSuccess(
        public val account: Account
    ) {
        override fun toString(): String =
                "OnNGPSSOLoginSuccess(account=$account)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OnNGPSSOLoginSuccess) return false

            if (account != other.account) return false

            return true
        }

        override fun hashCode(): Int {
            var result = account.hashCode()
            return result
        }
    }

    /**
     * accountFields holds what the accountFields fragment selects: ownerGuid and profiles, each
     * profile selected through profileFields.
     */
    public class Account(
        public val __typename: String,
        public val accountFields: com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFields
    ) {
        override fun toString(): String =
                "Account(__typename=$__typename, accountFields=$accountFields)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Account) return false

            if (__typename != other.__typename) return false
            if (accountFields != other.accountFields) return false

            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + accountFields.hashCode()
            return result
        }
    }

    public class OnNGPSSOLoginFailure(
        public val cause: ErrorDetails,
        public val localizedString: LocalizedString?
    ) {
        override fun toString(): String =
                "OnNGPSSOLoginFailure(cause=$cause, localizedString=$localizedString)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OnNGPSSOLoginFailure) return false

            // cause is compared by reference identity, in the same way as avatarDimension in the
            // outer equals.
            if (cause !== other.cause) return false
            if (localizedString != other.localizedString) return false

            return true
        }

        override fun hashCode(): Int {
            var result = cause.hashCode()
            result = 31 * result + (localizedString?.hashCode() ?: 0)
            return result
        }
    }

    /**
     * value is requested as value(locale: $locale), so its language follows the locale variable,
     * and it may be null.
     */
    public class LocalizedString(
        public val value: String?
    ) {
        override fun toString(): String =
                "LocalizedString(value=$value)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LocalizedString) return false

            if (value != other.value) return false

            return true
        }

        override fun hashCode(): Int {
            var result = value?.hashCode() ?: 0
            return result
        }
    }

    companion object {
        /**
         * Fixed operation identifier, returned by id() alongside the document and the name.
         */
        const val OPERATION_ID: String =
            "b9053c83dfa5b9d281e16e96fbe3f8161e060bd297d697ed90818de0d1873d2b"

        /**
         * The operation is kept on a single line, and the backslash before each $ stops Kotlin
         * from reading the GraphQL variables as string templates.
         */
        val OPERATION_DOCUMENT: String =
            "mutation NgpSSOLogin(\$ssoToken: String!, \$avatarDimension: ProfileAvatarDimension!, \$supportedLanguages: [String!], \$locale: String) { ngpSSOLogin(ssoToken: \$ssoToken) { __typename ... on NGPSSOLoginSuccess { account { __typename ...accountFields } } ... on NGPSSOLoginFailure { cause localizedString { value(locale: \$locale) } } } }  fragment profileFields on Profile { guid userId name isAccountOwner isKids isPinLocked primaryLanguage avatar(dimension: \$avatarDimension) { url } publicIdentity { handle { fullHandle } } publicIdentityConfiguration { __typename ... on UPIConfiguration { handleConfiguration { __typename ... on UPIHandleConfiguration { handleMinLength handleMaxLength handlePattern isHandleRequired } ... on FeatureConfigurationUnavailable { reason } } } ... on FeatureUnavailable { reason } } ngpPlayer { id languageSelectedForGame(gameSupportedLanguages: \$supportedLanguages) languageSelectedForNetflixUI(gameSupportedLanguages: \$supportedLanguages) } }  fragment accountFields on Account { ownerGuid profiles { __typename ...profileFields } }"

        const val OPERATION_NAME: String = "NgpSSOLogin"
    }
}
