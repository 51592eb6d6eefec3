/*
 * Finishes user-agent start-up. The factory keeps only the user manager, and ParseError logs the
 * loaded user state and reports Statuses.ParseError to the agent.
 */
package com.netflix.mediaclient.service.user.b

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Statuses
import com.netflix.mediaclient.service.user.Logger

/** Ends the user agent's initialisation once the persisted user is loaded. */
class JSONException private constructor(private val userManager: Logger) {
    fun ParseError(agent: AuthFailureError) {
        // The persisted user must already be loaded, or the logged state is NotSignedIn.
        Log.NetworkError("nf_userAgent", "init done, user state ${userManager.ServerError()}")
        agent.AuthFailureError(Statuses.ParseError)
    }

    companion object {
        @JvmStatic
        fun AuthFailureError(repository: com.netflix.mediaclient.service.ParseError, userManager: Logger) = JSONException(userManager)
    }
}
