package com.netflix.mediaclient.service.user

import android.os.Handler
import com.google.gson.Gson
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.msl.MSLUserCredentialRegistry
import com.netflix.mediaclient.service.webclient.model.leafs.game.Profile
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.util.removeExclusiveContext
import com.netflix.nfgsdk.internal.PlatformClientContext

/** The signed-in account: its profiles, the current one, kept in the preferences. */
class Logger(
    private val clientContext: PlatformClientContext,
    private val handler: Handler,
    private val repository: com.netflix.mediaclient.service.ParseError,
) {
    private class Saved(
        val ownerGuid: String?,
        val profiles: List<Profile>,
        val currentGuid: String?,
        val pins: Map<String, String>,
    )

    private var saved: Saved? = null

    private val context get() = clientContext.ParseError()

    /** Loads the persisted user. */
    @Synchronized
    fun NetworkError() {
        saved = removeExclusiveContext.NetworkError(context, PREF_USER, null)?.let {
            runCatching { Gson().fromJson(it, Saved::class.java) }.getOrNull()
        }
    }

    /** Signs the account in with its profiles; [currentGuid] is the current one (none after a sign-in). */
    @Synchronized
    fun setAccount(ownerGuid: String?, profiles: List<Profile>, currentGuid: String? = null) {
        store(Saved(ownerGuid, profiles, currentGuid, saved?.pins.orEmpty()))
    }

    fun ParseError(): String? = saved?.ownerGuid

    fun NoConnectionError(): UserProfile? = saved?.let { s -> s.profiles.find { it.getProfileGuid() == s.currentGuid } }

    fun ServerError(): UserAgent.UserState = when {
        saved == null -> UserAgent.UserState.NotSignedIn
        NoConnectionError() == null -> UserAgent.UserState.SignedInForceSelectProfile
        else -> UserAgent.UserState.SignedIn
    }

    /** True when the current profile has been switched to and holds its gamer ids. */
    fun send(): Boolean = NoConnectionError()?.getGamerProfileId() != null

    fun valueOf(): List<UserProfile>? = saved?.profiles

    fun AuthFailureError(): MSLUserCredentialRegistry {
        val guid = saved?.currentGuid
        return MSLUserCredentialRegistry { guid }
    }

    fun AuthFailureError(profileGuid: String?): UserProfile? = saved?.profiles?.find { it.getProfileGuid() == profileGuid }

    /** The PIN that last opened the profile, for a switch while offline. */
    fun JSONException(profile: UserProfile): String? = saved?.pins?.get(profile.getProfileGuid())

    /** Saves a changed profile. */
    @Synchronized
    fun NoConnectionError(profile: UserProfile) {
        val s = saved ?: return
        store(Saved(s.ownerGuid, s.profiles.map { if (it.getProfileGuid() == profile.getProfileGuid()) profile as Profile else it }, s.currentGuid, s.pins))
    }

    /** Makes the profile current. */
    @Synchronized
    fun NetworkError(profileGuid: String?, profile: UserProfile) {
        NoConnectionError(profile)
        val s = saved ?: return
        store(Saved(s.ownerGuid, s.profiles, profileGuid, s.pins))
    }

    /** Makes the profile current after an online switch, keeping the PIN that opened it. */
    @Synchronized
    fun NetworkError(profile: Profile, pin: String?) {
        NetworkError(profile.getProfileGuid(), profile)
        val s = saved ?: return
        if (pin != null) store(Saved(s.ownerGuid, s.profiles, s.currentGuid, s.pins + (profile.getProfileGuid() to pin)))
    }

    fun NoConnectionError(logoutReason: UserAgent.LogoutReason) {
        Log.NetworkError("nf_userManager", "logout reason $logoutReason")
        removeExclusiveContext.AuthFailureError(context, PREF_LOGOUT_REASON, logoutReason.JSONException())
    }

    /** Forgets the user. */
    @Synchronized
    fun Request() {
        saved = null
        removeExclusiveContext.NetworkError(context, PREF_USER)
    }

    private fun store(s: Saved) {
        saved = s
        removeExclusiveContext.AuthFailureError(context, PREF_USER, Gson().toJson(s))
    }

    private companion object {
        const val PREF_USER = "nf_user_data"
        const val PREF_LOGOUT_REASON = "nf_user_logout_reason"
    }
}
