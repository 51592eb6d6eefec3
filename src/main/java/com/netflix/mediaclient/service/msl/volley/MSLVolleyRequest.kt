package com.netflix.mediaclient.service.msl.volley

import com.netflix.android.volley.Request
import com.netflix.android.volley.ServerError
import com.netflix.android.volley.VolleyError
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.net.WrappedVolleyIOException
import com.netflix.mediaclient.service.webclient.model.leafs.game.RenewSSOTokenResponse
import com.netflix.mediaclient.service.webclient.volley.StatusCodeError
import com.netflix.mediaclient.servicemgr.NetflixDataRequest
import com.netflix.msl.MslErrorException
import com.netflix.msl.MslException
import java.io.IOException

/** A request whose body goes to the server as the payload of an MSL message. */
abstract class MSLVolleyRequest<T> : Request<T>(null), NetflixDataRequest {
    /** The MSL client that carries the request; the request sender sets it. */
    @Volatile
    var mslClient: com.netflix.mediaclient.service.msl.MslClient? = null

    /** The payload. */
    abstract fun reportOnDiscreteEvent(): String

    /** The request name. */
    abstract fun reportOnStartSession(): String

    /** Whether the answer should bring user tokens. */
    abstract fun getSession(): Boolean

    /** The kind of endpoint. */
    abstract fun NetworkError(): Any

    abstract fun logEvent()

    /** Parses the answer's body. */
    abstract fun ParseError(response: String): T

    /** Told when the request failed. */
    abstract fun ParseError(status: Status)

    /** Sends the payload with the request's headers and waits for the answer. */
    @Throws(IOException::class)
    fun ParseError(additionalHeaders: Map<String, String>): RenewSSOTokenResponse {
        val headers = HashMap(send())
        headers.putAll(additionalHeaders)
        val client = checkNotNull(mslClient)
        try {
            val answer = com.netflix.msl.client.b.AuthFailureError(client).AuthFailureError(
                reportOnDiscreteEvent().toByteArray(Charsets.UTF_8), headers, reportOnStartSession(), null, emptyList()
            )
            // An answer to a request that asked for user tokens brings those of the profile it was sent for.
            if (getSession()) headers[PROFILE_GUID_HEADER]?.let(client.userAdded)
            return answer
        } catch (e: MslException) {
            throw IOException(e)
        } catch (e: MslErrorException) {
            throw IOException(e)
        }
    }

    override fun parseNetworkResponse(response: com.netflix.msl.client.j.NetworkResponse): T =
        ParseError(String(response.data!!, Charsets.UTF_8))

    override fun deliverResponse(response: T) {}

    override fun deliverError(error: VolleyError) {
        val cause = (error.cause as? WrappedVolleyIOException)?.cause as? VolleyError ?: error
        val status = NetflixStatus(
            when (cause) {
                is StatusCodeError -> cause.AuthFailureError()
                is ServerError -> StatusCode.SERVER_ERROR
                is com.netflix.android.volley.NoConnectionError -> StatusCode.NO_CONNECTIVITY
                else -> StatusCode.NETWORK_ERROR
            }
        )
        status.NetworkError(cause.message)
        ParseError(status)
    }

    private companion object {
        const val PROFILE_GUID_HEADER = "X-Netflix-Internal-Profile-Guid"
    }
}
