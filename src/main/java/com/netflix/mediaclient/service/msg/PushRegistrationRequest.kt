/*
 * Registers one push token off the main thread: invoke() starts a coroutine on the IO dispatcher
 * that reads the host app's version name, sends the registration mutation with the token and that
 * version, and turns the answer into a status. The callback is called from that IO coroutine, not
 * from the main thread, so a callback that touches views must post back itself.
 */
package com.netflix.mediaclient.service.msg

import android.content.Context
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.nfgsdk.internal.graphql.c.RawMslAgent
import com.netflix.nfgsdk.internal.graphql.data.NgpRegisterPushConsentMutation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Registers the device's push token (mutation NgpRegisterPushConsent, [NgpRegisterPushConsentMutation]) with the host
 * app's version, through the MSL agent's GraphQL client, and tells the callback how it went.
 */
class PushRegistrationRequest(
    private val pushDeviceToken: String,
    private val context: Context,
    private val agent: RawMslAgent,
    private val callback: Callback,
) {
    interface Callback {
        fun onRegisterPushDeviceTokenSuccessful()

        fun onRegisterPushDeviceTokenFailure(result: Status)
    }

    fun invoke() {
        CoroutineScope(Dispatchers.IO).launch {
            val status: Status = try {
                // A null versionName is sent as an empty string. A missing package throws
                // NameNotFoundException, which the catch below turns into NETWORK_ERROR.
                val appVersion = context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()
                val consent = agent.graphQLClient.mutate(NgpRegisterPushConsentMutation(pushDeviceToken, appVersion)).dataAssertNoErrors.registerPushConsent
                // One info entry with success == true is enough for OK. Null infos, or a list such
                // as [false, null], gives SERVER_ERROR.
                NetflixStatus(if (consent.infos.orEmpty().any { it?.success == true }) StatusCode.OK else StatusCode.SERVER_ERROR)
            } catch (e: Exception) {
                // Every exception from the version lookup or the mutation ends here, so the
                // callback gets NETWORK_ERROR whatever the real cause was.
                Log.NetworkError(TAG, e.localizedMessage ?: "", e)
                NetflixStatus(StatusCode.NETWORK_ERROR)
            }
            if (status.AuthFailureError()) callback.onRegisterPushDeviceTokenSuccessful() else callback.onRegisterPushDeviceTokenFailure(status)
        }
    }

    private companion object {
        const val TAG = "nf_pushRegistration"
    }
}
