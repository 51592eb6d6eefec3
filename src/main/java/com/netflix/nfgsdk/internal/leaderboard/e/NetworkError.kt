/*
 * Implements the leaderboard logging hooks in a companion object, so callers use one shared
 * instance through the class name. Each hook builds one discrete event from its arguments and
 * passes it to Logger.logEvent. No state is kept between calls, so the hooks may be called in any
 * order.
 */
package com.netflix.nfgsdk.internal.leaderboard.e

import com.netflix.android.api.leaderboard.LeaderboardStatus
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.event.discrete.game.LeaderboardEventCompleted
import com.netflix.cl.model.event.discrete.game.LeaderboardEventStarted
import com.netflix.cl.model.game.ErrorType
import com.netflix.cl.model.game.LeaderboardService
import com.netflix.mediaclient.Log

internal class NetworkError {
    companion object LeaderboardLogger : JSONException {
        override fun logStarted(
            requestType: LeaderboardService,
            leaderboardName: String
        ) {
            Logger.logEvent(LeaderboardEventStarted(leaderboardName, requestType))
        }

        override fun logCompleted(
            requestType: LeaderboardService,
            leaderboardName: String,
            responseCode: String
        ) {
            Logger.logEvent(
                LeaderboardEventCompleted(
                    leaderboardName,
                    requestType,
                    responseCode
                )
            )
        }

        /**
         * The status enum's name and its numeric value fill the first two error detail fields. The
         * throwable goes through Log.NetworkError, and the other two fields are null.
         */
        override fun logError(status: LeaderboardStatus, throwable: Throwable) {
            Logger.logEvent(
                ErrorOccurred(
                    ErrorType.leaderboardApi,
                    ErrorDetails(
                        status.name,
                        status.value.toString(),
                        null,
                        Log.NetworkError(throwable),
                        null
                    )
                )
            )
        }
    }
}
