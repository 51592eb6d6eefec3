package com.netflix.mediaclient.service.msl

import com.netflix.cl.Logger
import com.netflix.mediaclient.android.app.Statuses
import com.netflix.mediaclient.service.msl.volley.ClientLoggingRequest
import com.netflix.mediaclient.util.removeExclusiveContext
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.graphql.c.RawMslAgent

/**
 * The MSL agent: it holds the MSL client that requests, and the client logger's batches, go through,
 * and the users (profile GUIDs) whose user tokens a request that the client carried was answered with,
 * kept in the preferences beside the user agent's saved user.
 */
class MslAgent(clientContext: PlatformClientContext, dependencies: List<String>) :
    com.netflix.mediaclient.service.AuthFailureError(clientContext, dependencies) {
    override fun AuthFailureError(): String = "msl"

    val mslClient: RawMslAgent by lazy { MslClient(c_(), ::addUser) }

    override fun eventAdded() {
        Logger.INSTANCE.setSender { events -> mslClient.handle(ClientLoggingRequest(events)) }
        JSONException(Statuses.ParseError)
    }

    /** True when the MSL store holds a user for the profile. */
    fun JSONException(profileGuid: String?): Boolean = profileGuid in users()

    /** Clears the MSL user data. */
    fun values() {
        removeExclusiveContext.NetworkError(c_(), PREF_USERS)
    }

    private fun users(): Set<String> =
        removeExclusiveContext.NetworkError(c_(), PREF_USERS, null)?.split(',')?.toSet().orEmpty()

    @Synchronized
    private fun addUser(profileGuid: String) {
        removeExclusiveContext.AuthFailureError(c_(), PREF_USERS, (users() + profileGuid).joinToString(","))
    }

    private companion object {
        const val PREF_USERS = "nf_msl_users"
    }
}
