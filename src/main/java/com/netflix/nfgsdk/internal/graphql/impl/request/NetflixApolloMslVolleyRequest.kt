/*
 * Adapts an Apollo HttpRequest to a GraphQLMSLVolleyRequest and feeds the outcome back through
 * Callback. Construction copies the headers and reads the internal-token flag, and the body is
 * serialized to a UTF-8 string each time it is asked for. A response string or a failure Status is
 * then handed to the callback, which must be non-null by that point even though the constructor
 * accepts null.
 */
package com.netflix.nfgsdk.internal.graphql.impl.request

import com.apollographql.apollo3.api.http.HttpHeader
import com.apollographql.apollo3.api.http.HttpRequest
import com.netflix.android.volley.AuthFailureError
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.msl.volley.GraphQLMSLVolleyRequest
import com.netflix.mediaclient.service.webclient.volley.StatusCodeError
import java.io.IOException
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import okio.BufferedSource
import org.json.JSONObject

class NetflixApolloMslVolleyRequest @Throws(AuthFailureError::class) constructor(
    private val request: HttpRequest,
    private val callback: Callback?
) : GraphQLMSLVolleyRequest() {
    private val internal: Boolean

    interface Callback {
        fun onResponse(statusCode: Int, headers: List<HttpHeader>, bodySource: BufferedSource?)
        fun onFailure(e: IOException?)
    }

    init {
        request.headers.forEach {
            send().put(it.name, it.value)
        }

        // Only the first matching header counts. Its value gives true only for "true" in any
        // letter case, and a missing header or any other value gives false.
        internal = request.headers.firstOrNull {
            it.name == "X-Netflix-Internal-Request-User-Tokens"
        }?.value?.toBoolean() ?: false
    }

    override fun logEvent() {}

    override fun reportOnDiscreteEvent(): String {
        val body = request.body
        checkNotNull(body) { "request.body() was null in NetflixApolloVolleyWebClientRequest" }

        // A fresh Buffer per call means each call, including the one dumpEvent makes, writes the
        // body anew.
        val bodyBufferedSource = Buffer()
        body.writeTo(bodyBufferedSource)

        val query = bodyBufferedSource.readUtf8()

        Log.AuthFailureError(TAG, "Request body: $query")

        return query
    }

    /**
     * Throws JSONException when the body is not a JSON object; otherwise the body is re-serialized
     * by JSONObject.
     */
    override fun dumpEvent() = JSONObject(reportOnDiscreteEvent()).toString()

    override fun ParseError(response: String): Any {
        Log.AuthFailureError(TAG, "GraphQLResponse: $response")

        val source = response.toResponseBody().source()
        // The response is always reported as status 200, and the raw string is also returned
        // unchanged.
        requireNotNull(callback).onResponse(200, request.headers, source)

        return response
    }

    override fun ParseError(status: Status) {
        val text = status.JSONException() ?: "Null Status message in NetflixApolloMslVolleyRequest.onFailure with code ${status.NoConnectionError()}"
        requireNotNull(callback).onFailure(IOException(StatusCodeError(status.NoConnectionError(), text)))
    }

    override fun reportOnStartSession(): String = "nf_NetflixApolloMslVolleyRequest"

    override fun getSession(): Boolean = internal

    override fun NetworkError(): Any = com.netflix.mediaclient.net.JSONException.BROWSE

    companion object {
        const val TAG = "nf_volley_apolloMslVolleyRequest"
    }
}
