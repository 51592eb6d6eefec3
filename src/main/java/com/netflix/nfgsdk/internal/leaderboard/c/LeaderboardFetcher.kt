/*
 * Fetches a page of leaderboard entries around the current player: it builds the player-centred
 * query from the leaderboard name and entry limit, runs it through userAgent.NoConnectionError(),
 * and passes the typenames and entries to LeaderboardUtils.resultForRequest, whose response
 * becomes the public result.
 */
package com.netflix.nfgsdk.internal.leaderboard.c

import com.netflix.android.api.leaderboard.LeaderboardPage
import com.netflix.android.api.leaderboard.Leaderboards
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardPlayerCenteredEntriesQuery

internal class LeaderboardFetcher(
        private val leaderboardName: String,
        private val maxNumberOfEntries: Int,
        private val userAgent: UserAgent
) {

    suspend fun fetchEntries(): Leaderboards.LeaderboardEntriesResult {
        return LeaderboardPlayerCenteredEntriesQuery(leaderboardName, maxNumberOfEntries).let {
            // Exceptions from this call or from reading dataAssertNoErrors arise before
            // resultForRequest runs, so tryResolve's catch never sees them and they leave
            // fetchEntries.
            userAgent.NoConnectionError().query(it)
        }.let { response ->

            LeaderboardUtils.resultForRequest(
                (response.dataAssertNoErrors as LeaderboardPlayerCenteredEntriesQuery.Data).ngpLeaderboard?.__typename,
                response.dataAssertNoErrors.ngpLeaderboard?.onNGPLeaderboard?.playerCentricEntries)
                    .run { Leaderboards.LeaderboardEntriesResult(page as LeaderboardPage?, status) }
        }
    }
}
