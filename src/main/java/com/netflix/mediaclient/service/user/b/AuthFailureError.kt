package com.netflix.mediaclient.service.user.b

import com.netflix.mediaclient.android.app.Status

/** What the user agent's helpers call back on it. */
interface AuthFailureError {
    /** Ends the user agent's initialisation. */
    fun AuthFailureError(status: Status)

    fun onGamerAccessTokenRenewed(renewedGamerAccessToken: String?)
}
