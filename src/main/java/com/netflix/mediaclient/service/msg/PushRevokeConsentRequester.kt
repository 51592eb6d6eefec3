/*
 * Revokes push consent for one token off the main thread: invoke() starts an IO-dispatcher
 * coroutine that sends the revoke mutation, maps the answer to a status and hands it to the
 * callback from that background thread. Each call starts its own coroutine in a new scope, and
 * nothing here cancels it.
 */
package com.netflix.mediaclient.service.msg

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.nfgsdk.internal.graphql.c.RawMslAgent
import com.netflix.nfgsdk.internal.graphql.data.NgpRevokePushConsentMutation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Revokes the push consent of the device's token (mutation NgpRevokePushConsent) through the MSL
 * agent's GraphQL client, and tells the callback how it went.
 */
class PushRevokeConsentRequester(
    private val pushDeviceToken: String,
    private val agent: RawMslAgent,
    private val callback: Callback,
) {
    interface Callback {
        fun onRevokePushConsentSuccessful()

        fun onRevokePushConsentFailure(result: Status)
    }

    fun invoke() {
        CoroutineScope(Dispatchers.IO).launch {
            val status: Status = try {
                val consent = agent.graphQLClient.mutate(NgpRevokePushConsentMutation(pushDeviceToken)).dataAssertNoErrors.revokePushConsent
                // As with registration, one info entry with success == true gives OK, and none
                // gives SERVER_ERROR.
                NetflixStatus(if (consent.infos.orEmpty().any { it?.success == true }) StatusCode.OK else StatusCode.SERVER_ERROR)
            } catch (e: Exception) {
                // Any throw from the mutation call becomes NETWORK_ERROR, so the callback cannot
                // tell transport failures from other exceptions.
                Log.NetworkError(TAG, e.localizedMessage ?: "", e)
                NetflixStatus(StatusCode.NETWORK_ERROR)
            }
            if (status.AuthFailureError()) callback.onRevokePushConsentSuccessful() else callback.onRevokePushConsentFailure(status)
        }
    }

    private companion object {
        const val TAG = "nf_pushRevokeConsent"
    }
}
