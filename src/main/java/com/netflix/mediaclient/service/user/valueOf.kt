/*
 * Fetches the login screen's configuration and caches the first good answer. Later calls answer
 * from the cache at once on the caller's thread, while a fetch answers on an IO thread. A failed
 * fetch is logged, passes null to the callback and leaves the cache empty, so the next call tries
 * again.
 */
package com.netflix.mediaclient.service.user

import android.content.Context
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.msl.MslAgent
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Fetches the login screen's configuration (NgpLoginConfiguration) and keeps the last answer. */
class valueOf(private val context: Context, private val mslAgent: MslAgent) {
    @Volatile
    private var configuration: NgpLoginConfigurationQuery.Data? = null

    /** Fetches the configuration ahead of the login screen. */
    fun JSONException() {
        NetworkError(null)
    }

    fun NetworkError(callback: UserAgent.NgpLoginConfigCallback?) {
        // Calls made before the first answer arrives each start their own fetch.
        configuration?.let { callback?.onNgpLoginConfiguration(it); return }
        CoroutineScope(Dispatchers.IO).launch {
            val data = try {
                mslAgent.mslClient.graphQLClient.query(NgpLoginConfigurationQuery()).dataAssertNoErrors.also { configuration = it }
            } catch (e: Exception) {
                Log.NetworkError("nf_loginConfig", e.localizedMessage ?: "", e)
                null
            }
            callback?.onNgpLoginConfiguration(data)
        }
    }
}
