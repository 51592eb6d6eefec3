/*
 * Reloads the stored account from the server on an IO coroutine and reports a single status to the
 * optional callback and, when asked, to the agent's status listeners. The new profile list
 * replaces the stored one through setAccount, which keeps the saved PINs.
 */
package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.webclient.model.leafs.game.AuthFailureError
import com.netflix.nfgsdk.internal.graphql.data.b.SeveredForVppa
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Reloads the account's profiles (RefreshAccount), keeping the current profile and its gamer ids. */
class RefreshAccountWorkflow(private val agent: UserAgentImpl) {
    fun AuthFailureError(callback: UserAgent.RefreshAccountCallback?, notifyListeners: Boolean) {
        CoroutineScope(Dispatchers.IO).launch {
            val status: Status = try {
                // A null account or null accountFields leaves the stored user untouched and
                // reports SERVER_ERROR.
                val account = agent.NoConnectionError()
                    .query(com.netflix.nfgsdk.internal.graphql.data.RefreshAccountQuery(SeveredForVppa.AVATAR_SIZE_320, null))
                    .dataAssertNoErrors.account?.accountFields
                if (account != null) {
                    val users = agent.currentUserManager
                    // The current profile is read before setAccount replaces the profiles, so its
                    // gamer ids come from the old entry.
                    val current = users.NoConnectionError()
                    // The current profile keeps the ids its switch handed out; it stays current throughout.
                    val profiles = account.profiles.map(AuthFailureError::toProfile).map { p ->
                        current?.takeIf { it.getProfileGuid() == p.getProfileGuid() }
                            ?.let { p.activated(it.getGamerProfileId(), it.getLoggingId(), it.getGamerAccessToken()) } ?: p
                    }
                    // Passing the old current guid keeps that profile current. If the profile is
                    // missing from the new list, NoConnectionError() finds nothing and the user
                    // state becomes SignedInForceSelectProfile.
                    users.setAccount(account.ownerGuid, profiles, current?.getProfileGuid())
                    NetflixStatus(StatusCode.OK)
                } else {
                    NetflixStatus(StatusCode.SERVER_ERROR)
                }
            } catch (e: Exception) {
                // Exceptions from the query and from the profile mapping all become NETWORK_ERROR.
                Log.NetworkError("nf_refreshAccount", e.localizedMessage ?: "", e)
                NetflixStatus(StatusCode.NETWORK_ERROR)
            }
            // Listeners are told before the callback, and both still get the status when the
            // refresh failed.
            if (notifyListeners) start.NoConnectionError(agent.b_(), agent.statusListeners, status)
            callback?.onRefreshAccountDone(status)
        }
    }
}
