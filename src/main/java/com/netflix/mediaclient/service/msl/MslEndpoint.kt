/*
 * Decides where MSL and GraphQL traffic goes and passes plain connection requests to the supplied
 * connection factory. The base URL is read from the manifest once, on the first use of serverUrl,
 * and each path is appended to it after any trailing slashes are removed.
 */
package com.netflix.mediaclient.service.msl

import android.content.Context
import android.content.pm.PackageManager
import com.netflix.mediaclient.Log
import com.netflix.msl.client.e.values
import java.net.URL

/**
 * The server that MSL messages go to: its base URL is the host app's manifest meta-data
 * com.netflix.nfgsdk.serverUrl.
 */
class MslEndpoint(
    private val context: Context,
    private val connections: com.netflix.mediaclient.net.NetworkError,
) : values, values.Endpoint {

    /**
     * If the package or the meta-data key is missing, the base is empty. Every URL is then just
     * the path, such as /graphql, and the URL() call below throws MalformedURLException because
     * the string has no protocol.
     */
    val serverUrl: String by lazy {
        val bundle = try {
            context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
        bundle?.getString("com.netflix.nfgsdk.serverUrl") ?: ""
    }

    override fun valueOf(): values.Endpoint = this

    override fun NetworkError() {
        Log.NetworkError(TAG, "MSL server error 106046")
    }

    override fun AuthFailureError(message: String) {
        Log.NetworkError(TAG, message)
    }

    override fun AuthFailureError(): String = "/graphql"

    /**
     * trimEnd removes every trailing slash, so a base that ends in two slashes still joins
     * /graphql with exactly one.
     */
    override fun JSONException(endpoint: String): String = serverUrl.trimEnd('/') + endpoint

    override fun NoConnectionError(): String = AuthFailureError()

    override fun JSONException(): URL = URL(JSONException(AuthFailureError()))

    override fun AuthFailureError(url: String, headers: Map<String, String>?, tag: Any?, annotations: List<Any>?) =
        connections.AuthFailureError(url, headers, tag)

    companion object {
        private const val TAG = "nf_msl_endpoint"
    }
}
