/*
 * Reacts to the user's sign-in state when an auth check is requested. A signed-out user is sent to
 * the SSO flow. A signed-in user is first checked with gameSession.Request(): when that returns
 * true, an NGP-access logout is requested and nothing else happens. Otherwise an asynchronous
 * shared-logout check runs, and its boolean either triggers a shared logout or continues the flow.
 * For a profile-forced state the flow continues to the profile gate. For a plain sign-in it
 * continues to a game-access check whose outcome reaches the callback through CheckAccessCallback.
 * Only that last path ever calls the given callback.
 */
package com.netflix.nfgsdk.internal

import android.content.Context
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserAgent.LogoutReason
import com.netflix.mediaclient.service.user.UserAgent.UserState
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.netflix.nfgsdk.internal.NoConnectionError as CheckUserState
import com.netflix.nfgsdk.internal.NoConnectionError.AuthCallback as CheckAuthCallback
import com.netflix.nfgsdk.internal.j.GameSessionAgent

class values(
        context: Context,
        gameAppContext: GameAppContext,
        netflixPlatform: NetflixPlatform,
        userAgent: UserAgent,
        gameSession: GameSessionAgent,
) : CheckUserState(context, gameAppContext, netflixPlatform, userAgent, gameSession) {

    override fun checkUserAuth(checkAuthCallback: CheckAuthCallback) {
        Log.NetworkError(TAG, "checkUserAuth connected " + userAgent.userState)

        val userState = userAgent.userState
        when (userState) {
            // The callback is not invoked here, so the caller gets no result from this branch.
            UserState.NotSignedIn -> {
                Log.NetworkError(TAG, "checkUserAuth NotSignedIn. Start login flow...")
                netflixPlatform.ParseError().AuthFailureError(UserAgent::class.java).startSsoFlow()
            }
            UserState.SignedInForceSelectProfile -> {
                // The early return keeps the shared-logout check from also running after a forced
                // logout.
                if (gameSession.Request()) {
                    Log.NetworkError(TAG, "force logout performed on SignedInForceSelectProfile")
                    userAgent.requestNgpAccessLogout(LogoutReason.NgpAccessDeniedLogoutSuggested, null)
                    return
                }
                // The lambda passes this instance as the checker, so the helper acts on this
                // object's userAgent and platform.
                userAgent.performSharedLogoutCheck({
                    shouldLogout -> checkSharedLogoutNoProfile(this@values, shouldLogout)
                })
            }
            UserState.SignedIn -> {
                if (gameSession.Request()) {
                    Log.NetworkError(TAG, "force logout performed on SignedIn")
                    userAgent.requestNgpAccessLogout(LogoutReason.NgpAccessDeniedLogoutSuggested, null)
                    return
                }

                Log.NetworkError(TAG, "checkUserAuth SignedIn")
                userAgent.performSharedLogoutCheck({
                    // "onlineSignedIn" is the reason CheckAccessCallback later hands to the
                    // callback with the status code.
                    shouldLogout -> checkSharedLogoutAndNgpAccess(this@values, checkAuthCallback, "onlineSignedIn", shouldLogout)
                })
            }
            else -> {
                // NOP
            }
        }
    }

    /**
     * When shouldLogout is true, the callback is dropped and only the shared logout is requested.
     */
    private fun checkSharedLogoutAndNgpAccess(checker: values, checkAuthCallback: CheckAuthCallback, reason: String, shouldLogout: Boolean) {
        Log.ParseError(TAG, "checkSharedLogoutAndNgpAccess shouldLogout=$shouldLogout")
        if (shouldLogout) {
            checker.userAgent.requestSharedLogout()
        } else {
            // The access result returns asynchronously through CheckAccessCallback, which reports
            // it to checkAuthCallback.
            checker.gameSession.JSONException(CheckAccessCallback(checkAuthCallback, reason))
        }
    }

    /**
     * This path takes no callback, so neither the logout nor the profile gate reports back to the
     * auth caller.
     */
    private fun checkSharedLogoutNoProfile(checker: values, shouldLogout: Boolean) {
        Log.ParseError(TAG, "checkSharedLogoutNoProfile shouldLogout=$shouldLogout")
        if (shouldLogout) {
            checker.userAgent.requestSharedLogout()
        } else {
            Log.ParseError(TAG, "checkUserAuth SignedInForceSelectProfile, start profile gate")
            checker.netflixPlatform.ParseError().AuthFailureError(UserAgent::class.java).NetworkError().valueOf()
                    .showProfileGate(ProfileGateReason.currentProfileIncomplete)
        }
    }

    companion object {
        private val TAG = ""
    }
}
