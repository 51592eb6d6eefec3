/*
 * Turns the result of a game-access check into one status code and hands it, with the stored
 * reason, to the auth callback. The error path forwards the code taken from the failing Status.
 * The success path starts from the account's own code, or INTERNAL_ERROR when none is available.
 * It then lets a code built from the account's error info replace that, and a code built from its
 * limit info replace both.
 */
package com.netflix.nfgsdk.internal

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.d.valueOf
import com.netflix.mediaclient.service.webclient.model.leafs.game.EntitlementAccount
import com.netflix.nfgsdk.internal.NoConnectionError.AuthCallback as CheckAuthCallback
import com.netflix.nfgsdk.internal.j.GameAccessCallback

/**
 * The reason is passed through unchanged on both the error path and the success path.
 */
class CheckAccessCallback internal constructor(
        private val callback: CheckAuthCallback,
        private val reason: String
) : GameAccessCallback {
    override fun onCheckGameAccessError(status: Status) {
        Log.NetworkError(TAG, "checkNgpAccess: onGameCheckAccessError " + status.NoConnectionError())
        callback.onCheckUserAuth(status.NoConnectionError(), reason)
    }

    override fun onCheckGameAccessSuccess(entitlementAccount: EntitlementAccount?) {
        // This is null when the account is null or when any call in the chain yields null.
        var statusCode = entitlementAccount?.JSONException()?.NoConnectionError()
        if (statusCode == null) {
            statusCode = StatusCode.INTERNAL_ERROR
        }
        if (entitlementAccount != null) {
            val errorInfo = entitlementAccount.ParseError()
            if (errorInfo != null) {
                statusCode = valueOf.ParseError.ParseError(
                        errorInfo.AuthFailureError(), errorInfo.NoConnectionError()).NoConnectionError()
            }
        }
        // This check runs after the error-info check, so when an account carries both kinds of
        // info, the code from the limit info is the one reported.
        if (entitlementAccount != null) {
            val limitInfo = entitlementAccount.NoConnectionError()
            if (limitInfo != null) {
                statusCode = valueOf.ParseError.AuthFailureError(
                        limitInfo.NoConnectionError(), limitInfo.AuthFailureError()).NoConnectionError()
            }
        }
        Log.NetworkError(TAG, "checkNgpAccess: onGameCheckAccessSuccess $statusCode")
        // This is the only result of the success path; a null account reaches here as
        // INTERNAL_ERROR.
        callback.onCheckUserAuth(statusCode, reason)
    }

    companion object {
        private val TAG = ""
    }
}
