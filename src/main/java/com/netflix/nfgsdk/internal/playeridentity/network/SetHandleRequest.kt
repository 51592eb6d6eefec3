/*
 * Sends the upiSetHandle mutation for one handle and turns the answer into a Result of status,
 * full handle and alert. setHandle runs the mutation, then matches the response's __typename
 * against the type names from the b package. Success yields the full handle, and each error type
 * yields its alert. Apollo failures raised while sending or while asserting no errors go to
 * onApolloException, which maps them to a network, unavailable or internal status.
 */
package com.netflix.nfgsdk.internal.playeridentity.network

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.UpiSetHandleMutation
import com.netflix.nfgsdk.internal.graphql.data.b.AppHeartbeat
import com.netflix.nfgsdk.internal.graphql.data.b.DebugEvent
import com.netflix.nfgsdk.internal.graphql.data.b.Operation
import com.netflix.nfgsdk.internal.graphql.data.b.UpiHandleModerationErrorType
import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields
import com.netflix.nfgsdk.internal.playeridentity.NoConnectionError

/**
 * Request to set the current profile's handle (upiSetHandle), the counterpart of
 * [CheckHandleAvailabilityRequest]: the outcome's type name picks the status, and an error
 * outcome carries its alert.
 */
internal class SetHandleRequest(
    private val userAgent: UserAgent,
    private val handle: String,
) {
    /**
     * Built once per request, so repeated setHandle calls send the same mutation for the same
     * handle.
     */
    private val mutation = UpiSetHandleMutation(handle)

    internal data class Result(val status: NoConnectionError, val fullHandle: String?, val alert: AlertFields?)

    suspend fun setHandle(): Result {
        val operationResponse = try {
            userAgent.NoConnectionError().mutate(mutation)
        } catch (e: ApolloException) {
            return onApolloException(e, null)
        }

        return try {
            // dataAssertNoErrors throws an ApolloException when the response has GraphQL errors,
            // which sends it to the catch below with the response still available.
            val result = operationResponse.dataAssertNoErrors.upiSetHandle
            // A null upiSetHandle gives a null typename and falls to the else branch, as does any
            // name not listed.
            when (result?.__typename) {
                AppHeartbeat.type.name ->
                    Result(NoConnectionError.Ok, result.onUPISetHandleSuccess?.handle?.fullHandle, null)
                DebugEvent.type.name ->
                    Result(NoConnectionError.ValidationError, null, result.onUPIHandleValidationError?.alert?.alertFields)
                UpiHandleModerationErrorType.type.name ->
                    Result(NoConnectionError.ModerationError, null, result.onUPIHandleModerationError?.alert?.alertFields)
                Operation.type.name ->
                    Result(NoConnectionError.UnavailableError, null, result.onUPIHandleUnavailableError?.alert?.alertFields)
                else -> {
                    Log.NoConnectionError(TAG, "Unknown typename: ${result?.__typename}")
                    Result(NoConnectionError.Unknown, null, null)
                }
            }
        } catch (e: ApolloException) {
            onApolloException(e, operationResponse)
        }
    }

    /** As in [CheckHandleAvailabilityRequest]: network, server unavailable, or server internal error. */
    private fun onApolloException(e: ApolloException, response: ApolloResponse<UpiSetHandleMutation.Data>?): Result {
        Log.NoConnectionError(TAG, "ApolloException " + e.localizedMessage)
        val status = when {
            e is ApolloNetworkException -> NoConnectionError.NetworkError
            // ServerUnavailableError needs a response in which some GraphQL error's extensions
            // have errorType UNAVAILABLE. A network exception is checked first and wins over this.
            response?.errors.orEmpty().any { it.extensions?.get("errorType") == "UNAVAILABLE" } ->
                NoConnectionError.ServerUnavailableError
            else -> NoConnectionError.ServerInternalError
        }
        return Result(status, null, null)
    }

    private companion object {
        const val TAG = "nf_SetHandleRequest"
    }
}
