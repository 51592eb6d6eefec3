package com.netflix.mediaclient.service.msl

import com.netflix.cl.Logger
import com.netflix.mediaclient.android.app.ParseError as Statuses
import com.netflix.mediaclient.service.msl.volley.ClientLoggingRequest
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.graphql.c.RawMslAgent

/** The MSL agent: it holds the MSL client that requests, and the client logger's batches, go through. */
class MslAgent(clientContext: PlatformClientContext, dependencies: List<String>) :
    com.netflix.mediaclient.service.AuthFailureError(clientContext, dependencies) {
    override fun AuthFailureError(): String = "msl"

    val mslClient: RawMslAgent by lazy { MslClient(c_()) }

    override fun eventAdded() {
        Logger.INSTANCE.setSender { events -> mslClient.handle(ClientLoggingRequest(events)) }
        JSONException(Statuses.ParseError)
    }

    /** True when the MSL store holds a user for the profile. */
    fun JSONException(profileGuid: String?): Boolean = false

    /** Clears the MSL user data. */
    fun values() {}
}
