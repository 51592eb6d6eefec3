/*
 * Sends a single sign-on login mutation to a GraphQL client on the IO dispatcher and reports the
 * outcome through the two-method ResponseCallback. Calling NoConnectionError() builds the mutation
 * from the stored tokens and languages and sends it with user tokens requested. handleResult then
 * routes the returned data by its __typename: success data is converted and passed to the
 * callback's NoConnectionError. A failure payload, an unknown type or any thrown exception becomes
 * a Status that notifyFailure logs as an sso sign-in failure event before calling the callback's
 * NetworkError. The callbacks run on the IO coroutine, not on the caller's thread.
 */
package com.netflix.mediaclient.service.user.d

import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.mobile.SignedInFailedWithErrors
import com.netflix.cl.model.game.mobile.AuthType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.nfgsdk.internal.graphql.data.b.Exclusive
import com.netflix.nfgsdk.internal.graphql.data.b.LoggingSource
import com.netflix.nfgsdk.internal.graphql.data.b.SeveredForVppa
import com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.netflix.nfgsdk.internal.graphql.data.b.ErrorDetails as ErrorCause

/**
 * This class managed the consumeSso interactions with graphql.
 * It run all calls on a IO dispatcher, meaning that the calls are on asynchron thread.
 */
class ParseError constructor(
    private val ssoToken: String,
    private val deviceToken: String?,
    private val graphQLRepository: com.netflix.nfgsdk.internal.graphql.c.GraphQLClient,
    private val supportedLanguages: List<String>,
    private val responseCallback: ResponseCallback
) {
    /**
     * The success method receives the converted account result and the failure method receives a
     * Status, both called from an IO-dispatcher thread.
     */
    interface ResponseCallback {
        fun NoConnectionError(result: com.netflix.mediaclient.e.NoConnectionError)
        fun NetworkError(status: Status)
    }

    /**
     * Each call launches in a new, unowned CoroutineScope, so nothing here cancels it, and
     * repeated calls send repeated mutations.
     */
    fun NoConnectionError() {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val query = NgpSSOLoginMutation(
                    ssoToken,
                    SeveredForVppa.AVATAR_SIZE_320,
                    supportedLanguages,
                    deviceToken
                )
                Log.NetworkError("nf_sso_ConsumeSSO", "mutation ${query.document()}")
                val response = graphQLRepository.mutate(
                    query,
                    requestUserTokens = true
                )

                // Apollo's dataAssertNoErrors throws when the response carries GraphQL errors or
                // no data, so those cases end in the catch below with the generic status.
                val dataResult: NgpSSOLoginMutation.Data = response.dataAssertNoErrors
                // handleResult runs inside the try, so an exception thrown while handling the
                // result or inside a callback also ends in notifyFailure.
                handleResult(dataResult)
            } catch (e: Exception) {
                Log.NetworkError("nf_sso_ConsumeSSO", e.localizedMessage ?: "", e)
                // Only transport failures map to NETWORK_ERROR; a timeout raised as
                // ApolloNetworkException gives NETWORK_ERROR, while a response with GraphQL errors
                // gives the generic platform status.
                val status: Status = if (e is ApolloNetworkException) {
                    NetflixStatus(StatusCode.NETWORK_ERROR)
                } else {
                    com.netflix.mediaclient.android.app.Statuses.`NetflixAppPlatform$NetflixAppPlatformImpl`
                }
                notifyFailure(status)
            }
        }
    }

    private fun notifyFailure(status: Status) {
        Log.NoConnectionError("nf_sso_ConsumeSSO", "NgpSSOLoginRequest: onFailure $status")
        Logger.logEvent(
            SignedInFailedWithErrors(
                ErrorDetails(
                    status.NoConnectionError().AuthFailureError().toString(),
                    status.NoConnectionError().name,
                    null,
                    null,
                    null
                ),
                AuthType.sso
            )
        )
        // The callback is invoked only after the failure has been logged and the analytics event
        // sent.
        responseCallback.NetworkError(status)
    }

    private fun handleResult(result: NgpSSOLoginMutation.Data) {
        // A null ngpSSOLogin gives a null type name, which matches neither branch and falls to the
        // unknown-type failure.
        when (result.ngpSSOLogin?.__typename) {
            // Signed in: hand the converted result to the callback
            LoggingSource.type.name -> {
                val values = result.ngpSSOLogin?.onNGPSSOLoginSuccess
                values?.let { v ->
                    val eventData = com.netflix.mediaclient.service.webclient.model.leafs.game.AuthFailureError.JSONException(v.account.accountFields)
                    responseCallback.NoConnectionError(eventData)
                }
            }
            // Server reported a failure: map its cause to a status
            Exclusive.type.name -> {
                val platformData = result.ngpSSOLogin?.onNGPSSOLoginFailure
                platformData?.let { p ->
                    val status = StatusMapper.toStatus(p.cause, p.localizedString)
                    Log.NoConnectionError(
                        "nf_sso_ConsumeSSO",
                        "got error. cause=${p.cause.rawValue} status=$status"
                    )
                    notifyFailure(status)
                }
            }

            else -> {
                Log.NoConnectionError("nf_sso_ConsumeSSO", "Unknown return type ${result.ngpSSOLogin?.__typename}")
                notifyFailure(com.netflix.mediaclient.android.app.Statuses.`NetflixAppPlatform$NetflixAppPlatformImpl`)
            }
        }
    }

    private companion object StatusMapper {
        /**
         * For example, TOKEN_INVALID with a detail value gives CONSUME_SSO_TOKEN_INVALID with that
         * message attached and the flag set to true, while any unlisted cause gives
         * USER_SIGNIN_FAILURE_DEFAULT.
         */
        fun toStatus(cause: ErrorCause, detail: NgpSSOLoginMutation.LocalizedString?): NetflixStatus {
            val status = when (cause) {
                ErrorCause.INELIGIBLE -> NetflixStatus(StatusCode.USER_SIGNIN_FAILURE_INELIGIBLE)
                ErrorCause.TOKEN_INVALID -> NetflixStatus(StatusCode.CONSUME_SSO_TOKEN_INVALID)
                ErrorCause.APP_UPDATE_REQUIRED ->
                    NetflixStatus(StatusCode.NGP_ACCESS_APP_UPDATE_REQUIRED)
                else -> NetflixStatus(StatusCode.USER_SIGNIN_FAILURE_DEFAULT)
            }
            // Attach the server-provided message, if any
            detail?.value?.let { m ->
                status.NetworkError(m)
                status.AuthFailureError(true)
            }
            return status
        }
    }
}
