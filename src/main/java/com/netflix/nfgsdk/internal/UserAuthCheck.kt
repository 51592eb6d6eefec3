package com.netflix.nfgsdk.internal

import android.content.Context
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserAgent.LogoutReason
import com.netflix.mediaclient.service.user.UserAgent.UserState
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.netflix.nfgsdk.internal.NoConnectionError as CheckUserState
import com.netflix.nfgsdk.internal.NoConnectionError.JSONException as CheckAuthCallback
import com.netflix.nfgsdk.internal.j.ParseError as GameSession

class values(
        context: Context,
        gameAppContext: GameAppContext,
        netflixPlatform: NetflixPlatform,
        userAgent: UserAgent,
        gameSession: GameSession
) : CheckUserState(context, gameAppContext, netflixPlatform, userAgent, gameSession) {

    override fun ParseError(checkAuthCallback: CheckAuthCallback) {
        Log.NetworkError(TAG, "checkUserAuth connected " + NetworkError().userState)

        val userState = NetworkError().userState
        when (userState) {
            UserState.NotSignedIn -> {
                Log.NetworkError(TAG, "checkUserAuth NotSignedIn. Start login flow...")
                NoConnectionError().ParseError().AuthFailureError(UserAgent::class.java).startSsoFlow()
            }
            UserState.SignedInForceSelectProfile -> {
                if (ParseError().Request()) {
                    Log.NetworkError(TAG, "force logout performed on SignedInForceSelectProfile")
                    NetworkError().requestNgpAccessLogout(LogoutReason.NgpAccessDeniedLogoutSuggested, null)
                    return
                }
                NetworkError().performSharedLogoutCheck({
                    shouldLogout -> checkSharedLogoutNoProfile(this@values, shouldLogout)
                })
            }
            UserState.SignedIn -> {
                if (ParseError().Request()) {
                    Log.NetworkError(TAG, "force logout performed on SignedIn")
                    NetworkError().requestNgpAccessLogout(LogoutReason.NgpAccessDeniedLogoutSuggested, null)
                    return
                }

                Log.NetworkError(TAG, "checkUserAuth SignedIn")
                NetworkError().performSharedLogoutCheck({
                    shouldLogout -> checkSharedLogoutAndNgpAccess(this@values, checkAuthCallback, "onlineSignedIn", shouldLogout)
                })
            }
            else -> {
                // NOP
            }
        }
    }

    private fun checkSharedLogoutAndNgpAccess(checker: values, checkAuthCallback: CheckAuthCallback, reason: String, shouldLogout: Boolean) {
        Log.ParseError(TAG, "checkSharedLogoutAndNgpAccess shouldLogout=$shouldLogout")
        if (shouldLogout) {
            checker.NetworkError().requestSharedLogout()
        } else {
            checker.ParseError().JSONException(CheckAccessCallback(checkAuthCallback, reason))
        }
    }

    private fun checkSharedLogoutNoProfile(checker: values, shouldLogout: Boolean) {
        Log.ParseError(TAG, "checkSharedLogoutNoProfile shouldLogout=$shouldLogout")
        if (shouldLogout) {
            checker.NetworkError().requestSharedLogout()
        } else {
            Log.ParseError(TAG, "checkUserAuth SignedInForceSelectProfile, start profile gate")
            checker.NoConnectionError().ParseError().AuthFailureError(UserAgent::class.java).NetworkError().valueOf()
                    .showProfileGate(ProfileGateReason.currentProfileIncomplete)
        }
    }

    companion object {
        private val TAG = ""
    }
}
