package com.netflix.mediaclient.service.a

import com.netflix.mediaclient.android.app.Statuses
import com.netflix.nfgsdk.internal.PlatformClientContext

/**
 * The config agent: switches that turn off SSO, the shared device-id read and the shared logout.
 * All are on until a config from the server (not fetched yet) says otherwise.
 */
class ParseError(clientContext: PlatformClientContext) :
    com.netflix.mediaclient.service.AuthFailureError(clientContext, emptyList()) {
    @Volatile
    private var ssoDisabled = false

    @Volatile
    private var sharedDeviceIdReadDisabled = false

    @Volatile
    private var sharedLogoutDisabled = false

    override fun AuthFailureError(): String = "config"

    override fun eventAdded() {
        JSONException(Statuses.ParseError)
    }

    fun Request(): Boolean = ssoDisabled

    fun ServerError(): Boolean = sharedDeviceIdReadDisabled

    fun `Request$ResourceLocationType`(): Boolean = sharedLogoutDisabled
}
