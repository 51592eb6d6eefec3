package com.netflix.nfgsdk.internal.j

import com.netflix.android.api.events.NetflixSdkEventHandler
import com.netflix.android.api.netflixsdk.NetflixSdkState
import com.netflix.mediaclient.android.app.Statuses
import com.netflix.msl.client.error.GameSessionTracker
import com.netflix.mediaclient.service.user.UserAgentImpl
import com.netflix.mediaclient.service.user.d.valueOf.ParseError as AccessStatus
import com.netflix.mediaclient.service.webclient.model.leafs.game.EntitlementAccount
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.graphql.data.NgpCheckAccessMutation
import com.netflix.nfgsdk.internal.graphql.data.b.AccessDeniedErrorAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The game session agent: the gameplay session and its logging, the offline token and the NGP
 * access check.
 */
class GameSessionAgent(clientContext: PlatformClientContext, dependencies: List<String>) :
    com.netflix.mediaclient.service.AuthFailureError(clientContext, dependencies), NetflixSdkEventHandler {
    private val tracker = GameSessionTracker()
    private val offlineToken = OfflineToken()
    private var stateLogger: GameStateLogger? = null

    @Volatile
    private var logoutSuggested = false

    override fun AuthFailureError(): String = "gameSession"

    override fun eventAdded() {
        offlineToken.load(c_())
        stateLogger = GameStateLogger(a_(), tracker)
        JSONException(Statuses.ParseError)
    }

    /** The gameplay session id. */
    fun TimeoutError(): String? = tracker.currentSessionId()

    /** True while the offline token has not expired. */
    fun values(): Boolean = offlineToken.isValid()

    /** True when the last access check asked for a logout. */
    fun Request(): Boolean = logoutSuggested

    /** Clears the offline token. */
    fun VolleyError() {
        offlineToken.clear(c_())
    }

    fun ServerError() {
        stateLogger?.onBackground()
    }

    fun `Request$ResourceLocationType`() {
        stateLogger?.onForeground()
    }

    /**
     * Checks the game's NGP access with the server (NgpCheckAccess) for the current profile; the
     * answer reaches this session, then [callback], on the main thread. No answer is a network failure.
     */
    fun JSONException(callback: GameAccessCallback?) {
        val userAgent = a_().AuthFailureError(UserAgentImpl::class.java)!!
        val result = AccessCallbackWrapper(callback, this)
        CoroutineScope(Dispatchers.IO).launch {
            val access = try {
                val check = NgpCheckAccessMutation(offlineToken.token.ifEmpty { null }, userAgent.getCurrentProfile()?.gamerAccessToken)
                userAgent.NoConnectionError().mutate(check).dataAssertNoErrors.ngpCheckAccess
            } catch (e: Exception) {
                null
            }
            b_().post {
                if (access == null) {
                    result.onCheckGameAccessError(Statuses.NetworkError)
                } else {
                    val denied = access.onNGPAccessDeniedError?.let { EntitlementAccount.Denied(it.action, it.localizedString?.value) }
                    val limit = access.onNGPAccess?.limits?.onNGPLimitsExceededError?.let { EntitlementAccount.LimitExceeded(it.reason, it.localizedString?.value) }
                    access.onNGPAccess?.limits?.onNGPLimits?.let { offlineToken.save(c_(), it.ngpToken) }
                    result.onCheckGameAccessSuccess(EntitlementAccount(Statuses.ParseError, denied, limit))
                }
            }
        }
    }

    /**
     * This session's part of an access answer: it remembers whether the server suggested a logout;
     * any other refusal goes to the SDK's screens (an update, an exceeded limit, or an action with no
     * screen of its own).
     */
    fun NoConnectionError(entitlement: EntitlementAccount) {
        val denied = entitlement.ParseError()
        val limit = entitlement.NoConnectionError()
        logoutSuggested = denied?.AuthFailureError() == AccessDeniedErrorAction.LOGOUT_SUGGESTED
        when {
            denied == null -> if (limit != null) NetworkError().valueOf().onGameLimitExceeded(AccessStatus.AuthFailureError(limit.NoConnectionError(), limit.AuthFailureError()))
            denied.AuthFailureError() == AccessDeniedErrorAction.APP_UPDATE_REQUIRED -> NetworkError().valueOf().onAppUpdateRequired()
            !logoutSuggested -> NetworkError().valueOf().onNpgCheckAccessUnknownAction(AccessStatus.ParseError(denied.AuthFailureError(), denied.NoConnectionError()))
        }
    }

    override fun onUserStateChange(sdkState: NetflixSdkState) {
        stateLogger?.updateGameState()
    }

    override fun onNetflixUiVisible() {}

    override fun onNetflixUiHidden() {}
}
