/*
 * Tracks one stretch of gameplay and logs its start, stop and heartbeat events with a running play
 * time. `start` and `stop` bracket a timed interval: `startTime` holds the clock reading from
 * `NoConnectionError.JSONException()` while running and 0 while stopped. `accumulatedDuration`
 * sums the closed intervals, and every report adds the open interval to it. The session id comes
 * from a private `SessionIdProvider`. `stop` refreshes that provider's timer and `start` resets
 * it, so `start` keeps the stored id unless the provider hands back a different one.
 */
package com.netflix.msl.client.error

import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.GameHeartbeat
import com.netflix.cl.model.event.discrete.game.GameplayStart
import com.netflix.cl.model.event.discrete.game.GameplayStop
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.NoConnectionError
import com.netflix.mediaclient.util.removeIfExclusiveContext
import com.netflix.msl.client.SessionIdProvider

class GameSessionTracker {

    private val tag = "nf_game_play"
    private val sessionIdProvider = SessionIdProvider()
    private var sessionId: String? = null
    private var accumulatedDuration = 0L
    private var startTime = 0L

    companion object {
        /**
         * Picks a handler by matching `e1.NetworkError()` against the error codes of
         * `ServerError`, `JsonError` and `EntityAuthRateLimitError`, and returns null for any
         * other code.
         */
        @JvmStatic
        fun create(e1: com.netflix.msl.b.JSONException, e2: com.netflix.msl.client.NetworkError): ErrorHandler? {
            e1.NetworkError()
            e1.values()
            e1.AuthFailureError()
            e1.AuthFailureError().JSONException()
            return when(e1.NetworkError()) {
                ServerError.errorCode -> {
                    ServerError(e1, e2)
                }
                JsonError.errorCode -> {
                    JsonError(e1, e2)
                }
                EntityAuthRateLimitError.errorCode -> {
                    EntityAuthRateLimitError(e1, e2)
                }
                else -> null
            }
        }
    }

    fun start() {
        // Clearing the provider's timer first makes the next `sessionId()` call see zero elapsed
        // time, so it returns the existing id or creates one rather than expiring it.
        sessionIdProvider.reset()
        startTime = NoConnectionError.JSONException()
        // When the provider's id and the stored id fail this check, play time starts again from
        // zero under the provider's id.
        val sessionClosed = !removeIfExclusiveContext.NoConnectionError(sessionIdProvider.sessionId(), sessionId)
        if (sessionClosed) {
            accumulatedDuration = 0
            sessionId = sessionIdProvider.sessionId()
        }
        Logger.INSTANCE.logEvent(GameplayStart(sessionId))
        Log.NetworkError(tag, "start - sessionId: ${sessionId}, duration: ${accumulatedDuration + (startTime.takeIf { it > 0 }?.let { NoConnectionError.JSONException() - it } ?: 0L)}")
    }

    fun stop() {
        Log.NetworkError(tag, "stop -  sessionId: $sessionId, duration: ${accumulatedDuration + (startTime.takeIf { it > 0 }?.let { NoConnectionError.JSONException() - it } ?: 0L)}")
        sessionIdProvider.refresh()
        Logger.INSTANCE.logEvent(
                GameplayStop(
                        accumulatedDuration + (startTime.takeIf { it > 0 }?.let { NoConnectionError.JSONException() - it } ?: 0L),
                        sessionId
                )
        )
        // Adds the open interval before `startTime` is zeroed. For example, `accumulatedDuration`
        // 5000, started at 10000 and stopped at 12000 leaves 7000. A second `stop` adds nothing.
        accumulatedDuration += startTime.takeIf { it > 0 }?.let { NoConnectionError.JSONException() - it } ?: 0L
        startTime = 0
    }

    /**
     * Reports play time without changing state, such as 7000 plus the time since the last `start`
     * while running.
     */
    fun heartbeat() {
        val currentDuration = accumulatedDuration + (startTime.takeIf { it > 0 }?.let { NoConnectionError.JSONException() - it } ?: 0L)
        Logger.INSTANCE.logEvent(GameHeartbeat(currentDuration, sessionId))
        Log.NetworkError(tag, "heartbeat - sessionId: $sessionId, duration: $currentDuration")
    }

    /**
     * Asks the provider directly, so this can return null once its timeout has passed since the
     * last `stop`. It can also differ from the id reported in events.
     */
    fun currentSessionId(): String? {
        return sessionIdProvider.sessionId()
    }

}
