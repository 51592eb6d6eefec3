/*
 * Signs in with a single sign-on token. It reads the shared store, sends the token with this
 * device's id through the agent's GraphQL client, saves the returned account, and reports through
 * done. Every outcome handled here posts done to the handler, so the caller receives the status on
 * the handler's thread and not on the store's or the request's thread.
 */
package com.netflix.mediaclient.service.user

import android.os.Handler
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.android.app.Statuses
import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent
import com.netflix.mediaclient.service.msl.MslAgent
import com.netflix.mediaclient.service.webclient.model.leafs.game.Profile
import com.netflix.nfgsdk.internal.storage.NgpStoreApi

/** SSO sign-in: reads the SSO token another Netflix app left in the shared store and consumes it. */
class Request(
    private val handler: Handler,
    private val agent: UserAgentImpl,
    private val mslAgent: MslAgent,
    private val store: NgpStoreApi,
) {
    fun AuthFailureError(done: (Status) -> Unit) {
        store.readSsoStore(object : NgpStoreApi.NetworkError<NgpStoreApi.NgpSsoStoreBlob>() {
            // The store is told that a blob with a null or empty token is not a valid answer.
            override fun isResponseValid(blob: NgpStoreApi.NgpSsoStoreBlob?): Boolean = !blob?.ssoToken.isNullOrEmpty()

            override fun onNgpStoreReadDone(blob: NgpStoreApi.NgpSsoStoreBlob?) {
                val ssoToken = blob?.ssoToken
                // A null blob or a null token ends the flow with SIGNIN_NO_SSO_TOKEN before any
                // request is made.
                if (ssoToken == null) {
                    handler.post { done(NetflixStatus(StatusCode.SIGNIN_NO_SSO_TOKEN)) }
                    return
                }
                // deviceToken is null when the platform has no DeviceAuthAgent, and the request is
                // still made with that null.
                val deviceToken = agent.a_().AuthFailureError(DeviceAuthAgent::class.java)?.getDeviceId()
                com.netflix.mediaclient.service.user.d.ParseError(
                    ssoToken, deviceToken, agent.NoConnectionError(), emptyList(),
                    object : com.netflix.mediaclient.service.user.d.ParseError.ResponseCallback {
                        override fun NoConnectionError(result: com.netflix.mediaclient.e.NoConnectionError) {
                            // setAccount without a current guid leaves the user in
                            // SignedInForceSelectProfile until a profile is chosen. Entries that
                            // are not Profile instances are dropped, and saved PINs are kept.
                            agent.currentUserManager.setAccount(result.ownerGuid, result.userProfiles.orEmpty().filterIsInstance<Profile>())
                            handler.post { done(Statuses.ParseError) }
                        }

                        override fun NetworkError(status: Status) {
                            handler.post { done(status) }
                        }
                    }
                ).NoConnectionError()
            }
        })
    }
}
