/*
 * Fetches the top entries of a named leaderboard, up to maxNumberOfEntries, by running the
 * top-entries query through userAgent.NoConnectionError() and passing the leaderboard typename and
 * entries to LeaderboardUtils.resultFor.
 */
package com.netflix.nfgsdk.internal.leaderboard.c

import com.netflix.android.api.leaderboard.LeaderboardPage
import com.netflix.android.api.leaderboard.Leaderboards
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardTopEntriesQuery

internal class ResourceLocationFetcher(
        private val leaderboardName: String,
        private val maxNumberOfEntries: Int,
        private val userAgent: UserAgent
) {

    suspend fun fetchEntries(): Leaderboards.LeaderboardEntriesResult {
        return LeaderboardTopEntriesQuery(leaderboardName, maxNumberOfEntries).let {
            userAgent.NoConnectionError().query(it)
        }.let { response ->

            LeaderboardUtils.resultFor(
                (response.dataAssertNoErrors as LeaderboardTopEntriesQuery.Data).ngpLeaderboard?.__typename,
                response.dataAssertNoErrors.ngpLeaderboard?.onNGPLeaderboard?.topEntries?.leaderboardEntries)
                    .run { Leaderboards.LeaderboardEntriesResult(page as LeaderboardPage?, status) }
        }
    }
}
