/*
 * Turns queue callbacks back into the result of a suspended coroutine. A body becomes an Apollo
 * HttpResponse, while a missing body or an IO failure becomes an exception. A continuation can be
 * resumed only once, so only one callback should arrive for each request.
 */
package com.netflix.nfgsdk.internal.graphql.impl.c.a

import com.apollographql.apollo3.api.http.HttpHeader
import com.apollographql.apollo3.api.http.HttpResponse
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.nfgsdk.internal.graphql.impl.request.NetflixApolloMslVolleyRequest
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import okio.BufferedSource

class ResponseListener internal constructor(
    private val continuation: CancellableContinuation<HttpResponse>,
) : NetflixApolloMslVolleyRequest.Callback {
    override fun onResponse(
        statusCode: Int,
        headers: List<HttpHeader>,
        bodySource: BufferedSource?,
    ) {
        // A null body fails even on success statuses, and the exception message records the code,
        // for example "statusCode = 204".
        if (bodySource != null) {
            // The status code is not checked here, so a 500 response that has a body still resumes
            // normally.
            continuation.resume(
                HttpResponse.Builder(statusCode = statusCode)
                    .body(bodySource)
                    .addHeaders(headers)
                    .build(),
            )
        } else {
            continuation.resumeWithException(
                NullPointerException("bodySource was null, statusCode = $statusCode"),
            )
        }
    }

    /**
     * The IOException may be null, and it becomes the cause of the ApolloNetworkException that the
     * caller sees.
     */
    override fun onFailure(e: IOException?) {
        continuation.resumeWithException(
            ApolloNetworkException(
                "Failed to execute GraphQL http network request",
                e,
            ),
        )
    }
}
