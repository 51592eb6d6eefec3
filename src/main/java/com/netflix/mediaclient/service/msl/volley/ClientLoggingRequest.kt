/*
 * Wraps one JSON array of client-logger events as an MSL payload, sent under the name
 * nf_cl_logging without asking for user tokens. The answer body is ignored and a failure is only
 * logged, so a batch that fails to send is not retried here.
 */
package com.netflix.mediaclient.service.msl.volley

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import org.json.JSONArray

/** Sends one batch of the client logger's events as the payload of an MSL message. */
class ClientLoggingRequest(private val events: JSONArray) : MSLVolleyRequest<Unit>() {
    override fun reportOnDiscreteEvent(): String = events.toString()

    override fun reportOnStartSession(): String = "nf_cl_logging"

    override fun getSession(): Boolean = false

    override fun NetworkError(): Any = com.netflix.mediaclient.net.JSONException.BROWSE

    override fun logEvent() {}

    override fun ParseError(response: String) {}

    override fun ParseError(status: Status) {
        Log.NetworkError(TAG, "Client logging batch not sent: ${status.NoConnectionError()}")
    }

    companion object {
        private const val TAG = "nf_cl_logging"
    }
}
