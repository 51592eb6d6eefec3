/*
 * Logs in with an id and password on an IO coroutine and posts the resulting status to the
 * handler. On a success answer, the account's owner GUID and its profiles, each mapped to a
 * Profile, are given to the agent's current user manager. A failure answer gives a sign-in failure
 * status, with the cause logged and handed to the status as text. A network exception gives a
 * network error, and any other exception a sign-in failure.
 */
package com.netflix.mediaclient.service.user

import android.os.Handler
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.msl.MslAgent
import com.netflix.mediaclient.service.webclient.model.leafs.game.AuthFailureError
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginMutation
import com.netflix.nfgsdk.internal.graphql.data.b.LoginCredentials
import com.netflix.nfgsdk.internal.graphql.data.b.SeveredForVppa
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Password login (NgpLogin): on success the account and its profiles become the signed-in user. */
class values(private val handler: Handler, private val agent: UserAgentImpl, private val mslAgent: MslAgent) {
    fun ParseError(params: LoginParams, done: (Status) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            val status: Status = try {
                // A null country code becomes an absent optional, so it is sent only when the form
                // supplied one, as for a phone number login.
                val credentials = LoginCredentials(params.userLoginId, params.password, Optional.presentIfNotNull(params.countryCode))
                val login = agent.NoConnectionError()
                    .mutate(NgpLoginMutation(credentials, null, SeveredForVppa.AVATAR_SIZE_320, null), requestUserTokens = true)
                    .dataAssertNoErrors.ngpLogin
                val account = login?.onLoginSuccess?.account?.accountFields
                if (account != null) {
                    agent.currentUserManager.setAccount(account.ownerGuid, account.profiles.map(AuthFailureError::toProfile))
                    NetflixStatus(StatusCode.OK)
                } else {
                    Log.NoConnectionError("nf_login", "login failed: ${login?.onLoginFailure?.cause}")
                    NetflixStatus(StatusCode.USER_SIGNIN_FAILURE_DEFAULT).apply {
                        login?.onLoginFailure?.cause?.let { NetworkError(it.toString()) }
                    }
                }
            } catch (e: ApolloNetworkException) {
                // This catch must stay before the Exception one, or a lost connection would be
                // reported as a failed sign-in.
                NetflixStatus(StatusCode.NETWORK_ERROR)
            } catch (e: Exception) {
                Log.NetworkError("nf_login", e.localizedMessage ?: "", e)
                NetflixStatus(StatusCode.USER_SIGNIN_FAILURE_DEFAULT)
            }
            // done always runs on the handler's thread, never on the IO thread.
            handler.post { done(status) }
        }
    }
}
