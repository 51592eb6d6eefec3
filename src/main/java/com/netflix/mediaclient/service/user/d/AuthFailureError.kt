package com.netflix.mediaclient.service.user.d

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.nfgsdk.internal.graphql.c.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.NgpLogoutMutation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Tells the server the user logs out (NgpLogout). */
class AuthFailureError(private val graphQLClient: GraphQLClient, private val callback: ParseError?) {
    interface ParseError {
        fun onLogoutRequestDone(message: String?, res: Status)
    }

    fun NetworkError() {
        CoroutineScope(Dispatchers.IO).launch {
            var message: String? = null
            val status: Status = try {
                val logout = graphQLClient.mutate(NgpLogoutMutation()).dataAssertNoErrors.ngpLogout
                message = logout?.onNGPLogoutSuccess?.message ?: logout?.onNGPLogoutFailure?.reason
                NetflixStatus(if (logout?.onNGPLogoutSuccess != null) StatusCode.OK else StatusCode.SERVER_ERROR)
            } catch (e: Throwable) {
                // Also an Error: the success answer's adapter names its field by a hidden string, left empty.
                Log.NetworkError("nf_logout", e.localizedMessage ?: "", e)
                NetflixStatus(StatusCode.NETWORK_ERROR)
            }
            // On the main thread: the user agent's logout closes the SDK's windows.
            withContext(Dispatchers.Main) { callback?.onLogoutRequestDone(message, status) }
        }
    }
}
