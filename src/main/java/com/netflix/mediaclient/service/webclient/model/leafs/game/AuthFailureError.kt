/*
 * Converts an account from a sign-in answer into the SDK's types: either the owner GUID with the
 * raw profiles, or each profile as a Profile with its optional fields read null-safely.
 */
package com.netflix.mediaclient.service.webclient.model.leafs.game

import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFields

/** Maps the account in a sign-in answer to the SDK's account data. */
object AuthFailureError {
    @JvmStatic
    fun JSONException(account: AccountFields): com.netflix.mediaclient.e.NoConnectionError =
        com.netflix.mediaclient.e.NoConnectionError(account.ownerGuid, account.profiles)

    @JvmStatic
    fun JSONException(profiles: List<AccountFields.Profile>): List<UserProfile> = profiles.map(::toProfile)

    @JvmStatic
    fun toProfile(profile: AccountFields.Profile): Profile =
        profile.profileFields.let {
            Profile(
                it.guid, it.name, ucid = it.ngpPlayer?.id, fullHandle = it.publicIdentity?.handle?.fullHandle,
                primaryLanguage = it.primaryLanguage, pinLocked = it.isPinLocked == true,
                isPrimaryProfile = it.isAccountOwner == true,
            )
        }
}
