package com.netflix.mediaclient.service.logging

import com.netflix.cl.Logger
import com.netflix.mediaclient.android.app.Statuses
import com.netflix.nfgsdk.internal.PlatformClientContext

/** The log agent: the client logger's events recorded so far go out before the user or profile changes. */
class LoggingAgent(clientContext: PlatformClientContext, dependencies: List<String>) :
    com.netflix.mediaclient.service.AuthFailureError(clientContext, dependencies), ParseError {
    override fun AuthFailureError(): String = "logging"

    override fun eventAdded() {
        JSONException(Statuses.ParseError)
    }

    override fun Request() {
        Logger.INSTANCE.flush()
    }

    override fun `Request$ResourceLocationType`() {
        Logger.INSTANCE.flush()
    }
}
