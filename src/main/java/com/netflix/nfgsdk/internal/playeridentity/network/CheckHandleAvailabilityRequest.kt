/*
 * Runs one GraphQL query that checks whether a handle is available and turns the outcome into a
 * Result, which pairs a NoConnectionError status with optional AlertFields. checkAvailability
 * sends the query built in the constructor, then picks the status from the response's __typename.
 * An ApolloException thrown while sending or while reading the data goes to onApolloException.
 * That method chooses a network, unavailable or internal-server status from the exception type and
 * any errors in the response.
 */
package com.netflix.nfgsdk.internal.playeridentity.network

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.b.CompactConsolidatedLoggingEnvelope
import com.netflix.nfgsdk.internal.graphql.data.b.Operation
import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields
import com.netflix.nfgsdk.internal.graphql.data.UpiHandleAvailabilityQuery
import com.netflix.nfgsdk.internal.playeridentity.NoConnectionError

// Request to check for handle availability
internal class CheckHandleAvailabilityRequest(
    private val userAgent: UserAgent,
    private val handle: String,
) {
    /**
     * The query is built once per instance, so every call to checkAvailability resends the same
     * handle.
     */
    private val query = UpiHandleAvailabilityQuery(handle = handle)

    companion object

    internal data class Result(val status: NoConnectionError, val alert: AlertFields?)

    suspend fun checkAvailability(): Result {
        val operationResponse = try {
            userAgent.NoConnectionError().query(query)
        } catch (e: ApolloException) {
            // Sending failed before any response existed, so null is passed, and the status can
            // only be NetworkError or ServerInternalError.
            return onApolloException(e, null)
        }

        try {
            // throws if the response contains errors
            val result =
                operationResponse.dataAssertNoErrors.upiHandleAvailability
            // A name matching CompactConsolidatedLoggingEnvelope.type gives Ok with no alert, and
            // a name matching Operation.type gives UnavailableError with the alert from
            // onUPIHandleUnavailableError. A null result or any other name falls through to
            // Unknown.
            return when (result?.__typename) {
                CompactConsolidatedLoggingEnvelope.type.name -> {
                    Result(NoConnectionError.Ok, null)
                }
                Operation.type.name -> {
                    return Result(
                        NoConnectionError.UnavailableError,
                        result?.onUPIHandleUnavailableError
                            ?.alert?.alertFields
                    )
                }
                else -> {
                    Log.NoConnectionError(
                        "nf_CheckHandleAvailabilityRequest",
                        "Unknown typename: ${result?.__typename}"
                    )
                    return Result(NoConnectionError.Unknown, null)
                }
            }
        } catch (e: ApolloException) {
            // The response is passed on so that onApolloException can inspect its GraphQL errors.
            return onApolloException(e, operationResponse)
        }
    }

    private fun onApolloException(
        e: ApolloException,
        response: ApolloResponse<UpiHandleAvailabilityQuery.Data>?,
    ): Result {
        Log.NoConnectionError(
            "nf_CheckHandleAvailabilityRequest",
            "ApolloException " + e.localizedMessage
        )

        var serverError: NoConnectionError
        if (e is ApolloNetworkException) {
            serverError = NoConnectionError.NetworkError
        } else {
            serverError = NoConnectionError.ServerInternalError
            // Example: a non-network exception whose response holds one error with errorType
            // UNAVAILABLE in its extensions gives ServerUnavailableError. With no such error, or
            // with a null response, the status stays ServerInternalError.
            response?.errors?.let { errors ->
                if (errors.isNotEmpty() && errors.any { error ->
                        // check if the service is unavailable
                        error.extensions?.get("errorType") == "UNAVAILABLE"
                    }
                ) {
                    serverError = NoConnectionError.ServerUnavailableError
                }
            }
        }
        // The alert is null whenever an exception occurred.
        return Result(serverError, null)
    }
}
