/*
 * Adapts Apollo's HttpEngine to a request queue. Each execute wraps the Apollo request in a
 * NetflixApolloMslVolleyRequest, hands it to dataRequestSender and suspends. A ResponseListener
 * then resumes the coroutine with either a response or an exception.
 */
package com.netflix.nfgsdk.internal.graphql.impl.c.a

import com.apollographql.apollo3.api.http.HttpRequest
import com.apollographql.apollo3.api.http.HttpResponse
import com.apollographql.apollo3.network.http.HttpEngine
import com.netflix.nfgsdk.internal.graphql.impl.request.NetflixApolloMslVolleyRequest
import java.io.IOException
import kotlinx.coroutines.suspendCancellableCoroutine

class JSONException(
    private val dataRequestSender: com.netflix.mediaclient.service.d.RequestCallback,
) : HttpEngine {
    /**
     * Nothing to release, because this engine holds no resources beyond the sender it was given.
     */
    override fun dispose() {
    }

    override suspend fun execute(request: HttpRequest): HttpResponse {
        return suspendCancellableCoroutine { continuation ->
            val netflixApolloVolleyRequestListener = ResponseListener(continuation)
            val netflixApolloVolleyRequest = NetflixApolloMslVolleyRequest(request, netflixApolloVolleyRequestListener)
            // A false result means the request was not taken, so the listener fails at once and
            // the coroutine resumes with an ApolloNetworkException instead of hanging.
            if (!dataRequestSender.handle(netflixApolloVolleyRequest)) {
                netflixApolloVolleyRequestListener.onFailure(IOException("Could not add to queue, likely sending when profile not ready?"))
            }
            // Cancel the queued request when the coroutine is cancelled
            continuation.invokeOnCancellation {
                netflixApolloVolleyRequest.`Request$ResourceLocationType`()
            }
        }
    }
}
