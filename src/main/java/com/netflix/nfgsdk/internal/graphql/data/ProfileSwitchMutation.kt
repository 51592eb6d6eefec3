/*
 * Describes the ProfileSwitch GraphQL mutation, which switches to a target profile guid and can
 * take an access PIN. serializeVariables writes both values under the names the document declares.
 * The response adapter builds Data around NgpProfileSwitch, which holds __typename and at most a
 * success branch or a failure branch. On success the branch carries the access token, the profile
 * ids and an optional user id; on failure it carries a reason enum and optional localized text.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.b.ProfileSwitchFailureReason
import com.apollographql.apollo3.api.NullableStringAdapter
import com.netflix.nfgsdk.internal.graphql.data.e.ProfileSwitchAdapters

data class ProfileSwitchMutation(
    val profileGuid: String,
    val profileAccessPin: String?
) : Mutation<ProfileSwitchMutation.Data> {
    override fun id(): String = "fac45e10832420a4c2b1d9447d70847ef577efd4e33d6953b32ee0f76898247f"

    override fun document(): String = "mutation ProfileSwitch(\$profileGuid: ID!, \$profileAccessPin: String) { ngpProfileSwitch(targetProfileGuid: \$profileGuid, profileAccessPin: \$profileAccessPin) { __typename ... on NGPProfileSwitchSuccess { accessToken { token } ngpProfile { id loggingId } ngpAuthenticatedUser { id } } ... on NGPProfileSwitchFailure { reason localizedString { value } } } }"

    override fun name(): String = "ProfileSwitch"

    override fun adapter(): Adapter<Data> = ProfileSwitchAdapters.JSONException.obj()

    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = com.netflix.nfgsdk.internal.graphql.data.b.MutationTypeAlias.AuthFailureError.ParseError
    )
    .selections(com.netflix.nfgsdk.internal.graphql.data.a.ProfileSwitchMutation.selections())
    .build()

    /**
     * Both keys are always written. A null PIN goes through NullableStringAdapter, which writes a
     * JSON null instead of leaving the key out.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("profileGuid")
        writer.value(profileGuid)
        writer.name("profileAccessPin")
        NullableStringAdapter.toJson(writer, customScalarAdapters, profileAccessPin)
    }

    data class Data(val ngpProfileSwitch: NgpProfileSwitch?) : Mutation.Data

    data class NgpProfileSwitch(
        val __typename: String,
        val onNGPProfileSwitchSuccess: OnNGPProfileSwitchSuccess?,
        val onNGPProfileSwitchFailure: OnNGPProfileSwitchFailure?
    )

    /**
     * The access token and profile are required on success, but the authenticated user may be
     * null.
     */
    data class OnNGPProfileSwitchSuccess(
        val accessToken: AccessToken,
        val ngpProfile: NgpProfile,
        val ngpAuthenticatedUser: NgpAuthenticatedUser?
    )

    data class AccessToken(val token: String)

    data class NgpProfile(
        val id: String,
        val loggingId: String
    )

    data class NgpAuthenticatedUser(val id: String)

    /**
     * The reason is always present as a ProfileSwitchFailureReason, while the localized text and
     * its value may each be null.
     */
    data class OnNGPProfileSwitchFailure(
        val reason: ProfileSwitchFailureReason,
        val localizedString: LocalizedString?
    )

    data class LocalizedString(val value: String?)

    companion object
}
