/*
 * Performs the offline form of the user auth check. A signed-in user whose game session passes
 * values() gets StatusCode.OK through the callback. A signed-in user who fails that check is
 * reported as an expired offline token, and any other user state as an SDK init failure. Both
 * failures go through gameAppContext.valueOf(), and the callback is not invoked.
 */
package com.netflix.nfgsdk.internal

import android.content.Context
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.j.GameSessionAgent

class ServerError(
    context: Context,
    gameAppContext: GameAppContext,
    netflixPlatform: NetflixPlatform,
    userAgent: UserAgent,
    gameSession: GameSessionAgent,
) : NoConnectionError(context, gameAppContext, netflixPlatform, userAgent, gameSession) {

    override fun checkUserAuth(callback: AuthCallback) {
        Log.ParseError("nf_nfgSdkAuth", "checkUserAuth offline ${userAgent.getUserState()}")
        // Any state other than SignedIn goes straight to the init-failure branch without
        // consulting the game session.
        if (userAgent.getUserState() == UserAgent.UserState.SignedIn) {
            if (gameSession.values()) {
                Log.NetworkError("nf_nfgSdkAuth", "checkUserAuth offline. OfflineAlreadyLoggedIn.")
                callback.onCheckUserAuth(StatusCode.OK, "OfflineAlreadyLoggedIn")
            } else {
                Log.JSONException("nf_nfgSdkAuth", "checkUserAuth offline. OfflineTokenExpired")
                gameAppContext.valueOf()
                    .onOfflineTokenExpired(com.netflix.mediaclient.android.app.Statuses.`Logger$State`)
            }
        } else {
            Log.JSONException("nf_nfgSdkAuth", "checkUserAuth offline. SdkInitFailed.")
            gameAppContext.valueOf()
                .onSdkInitFailed(com.netflix.mediaclient.android.app.Statuses.NetworkError)
        }
    }
}
