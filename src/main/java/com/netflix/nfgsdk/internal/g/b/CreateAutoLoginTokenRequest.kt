/*
 * Sends one auto-login-token mutation and reduces the outcome to a Result holding a RequestStatus
 * and an optional token. createAutoLoginToken sends the mutation that was built once at
 * construction. If that send throws an ApolloException, the failure is classified with no response
 * to inspect. Otherwise the token is read through dataAssertNoErrors, so GraphQL errors in a
 * response that did arrive also reach handleFailure, this time with the response attached, which
 * lets server error types be checked. Only an Ok result carries a non-null token.
 */
package com.netflix.nfgsdk.internal.g.b

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.g.RequestStatus
import com.netflix.nfgsdk.internal.graphql.data.CreateAutoLoginTokenMutation
import com.netflix.nfgsdk.internal.graphql.data.b.GameAppVersion

class CreateAutoLoginTokenRequest(
    private val userAgent: UserAgent,
    tokenScope: GameAppVersion
) {
    private val mutation = CreateAutoLoginTokenMutation(tokenScope)

    data class Result(val status: RequestStatus, val token: String?)

    suspend fun createAutoLoginToken(): Result {
        val response = try {
            userAgent.NoConnectionError().mutate(mutation = mutation)
        } catch (exception: ApolloException) {
            return handleFailure(exception, null)
        }
        return try {
            // dataAssertNoErrors throws an ApolloException when the response has errors or no
            // data, which the catch below turns into a failure status.
            val token = response.dataAssertNoErrors.createAutoLoginToken
            // A missing or blank token is reported as an unknown failure.
            if (token.isNullOrBlank()) {
                Result(status = RequestStatus.Unknown, token = null)
            } else {
                Result(status = RequestStatus.Ok, token = token)
            }
        } catch (exception: ApolloException) {
            handleFailure(exception, response)
        }
    }

    // Server errors typed "UNAVAILABLE" mean the service is down; other server errors are internal errors.
    private fun handleFailure(
        exception: ApolloException,
        response: ApolloResponse<*>?
    ): Result {
        Log.NoConnectionError("nf_CreateAutoLoginTokenRequest", "ApolloException ${exception.localizedMessage}")
        // A network exception is classified before any error inspection. A null response, or null
        // errors, makes the inner when see null and fall through to ServerInternalError; only a
        // true match gives ServerUnavailableError.
        val status = when (exception) {
            is ApolloNetworkException -> RequestStatus.NetworkError
            else -> when (response?.errors?.any { it.extensions?.get("errorType") == "UNAVAILABLE" }) {
                true -> RequestStatus.ServerUnavailableError
                else -> RequestStatus.ServerInternalError
            }
        }
        return Result(status = status, token = null)
    }

    companion object
}
