package com.netflix.nfgsdk.internal.j

import com.netflix.android.api.events.NetflixSdkEventHandler
import com.netflix.android.api.netflixsdk.NetflixSdkState
import com.netflix.mediaclient.android.app.ParseError as Statuses
import com.netflix.msl.client.error.GameSessionTracker
import com.netflix.nfgsdk.internal.PlatformClientContext

/**
 * The game session agent: the gameplay session and its logging, the offline token and the NGP
 * access check.
 */
class ParseError(clientContext: PlatformClientContext, dependencies: List<String>) :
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
     * Checks the game's NGP access. The check runs through the GraphQL client, which is not built
     * yet, so it ends as a network failure and grants no access.
     */
    fun JSONException(callback: GameAccessCallback?) {
        callback?.onCheckGameAccessError(Statuses.NetworkError)
    }

    override fun onUserStateChange(sdkState: NetflixSdkState) {
        stateLogger?.updateGameState()
    }

    override fun onNetflixUiVisible() {}

    override fun onNetflixUiHidden() {}
}
