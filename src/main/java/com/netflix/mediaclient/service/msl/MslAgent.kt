package com.netflix.mediaclient.service.msl

import com.netflix.mediaclient.android.app.ParseError as Statuses
import com.netflix.nfgsdk.internal.PlatformClientContext

/** The MSL agent. Its client and user store come with the MSL transport, which is not built yet. */
class MslAgent(clientContext: PlatformClientContext, dependencies: List<String>) :
    com.netflix.mediaclient.service.AuthFailureError(clientContext, dependencies) {
    override fun AuthFailureError(): String = "msl"

    override fun eventAdded() {
        JSONException(Statuses.ParseError)
    }

    /** True when the MSL store holds a user for the profile. */
    fun JSONException(profileGuid: String?): Boolean = false

    /** Clears the MSL user data. */
    fun values() {}
}
