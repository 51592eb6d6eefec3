/*
 * Receives the auth-check result, logs its reason, calls removeContext.NetworkError(), and
 * forwards the reason to Request.extractData only when statusCode.NoConnectionError() is true.
 */
package com.netflix.nfgsdk.internal

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.util.removeContext

internal class AuthCheckListener(private val request: Request) :
    NoConnectionError.AuthCallback {
    override fun onCheckUserAuth(statusCode: StatusCode, logReason: String) {
        Log.NetworkError("", "onCheckAuthDone $logReason")
        removeContext.NetworkError()
        if (statusCode.NoConnectionError()) {
            request.extractData(logReason)
        }
    }
}
