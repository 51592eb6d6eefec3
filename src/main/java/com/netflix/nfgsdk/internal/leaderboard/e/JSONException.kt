/*
 * Declares the leaderboard logging hooks for a request starting, a request completing with its
 * response code, and an error.
 */
package com.netflix.nfgsdk.internal.leaderboard.e

import com.netflix.android.api.leaderboard.LeaderboardStatus
import com.netflix.cl.model.game.LeaderboardService

interface JSONException {
    fun logStarted(requestType: LeaderboardService, leaderboardName: String)
    fun logCompleted(requestType: LeaderboardService, leaderboardName: String, responseCode: String)
    fun logError(status: LeaderboardStatus, throwable: Throwable)
}
