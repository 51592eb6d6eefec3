package com.netflix.nfgsdk.internal.leaderboard.c

import com.netflix.android.api.common.FetchDirection
import com.netflix.android.api.leaderboard.Leaderboards
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesBackwardQuery
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesForwardQuery
import com.netflix.nfgsdk.internal.leaderboard.a.LeaderboardEntriesResponse as PageResult

/**
 * Fetches one page of entries for a leaderboard. maxEntries and cursor go to the query unchanged.
 */
class JSONException(
    private val leaderboardName: String,
    private val cursor: String,
    private val maxEntries: Int,
    private val direction: FetchDirection,
    private val userAgent: UserAgent
) {
    suspend fun fetchEntries(): Leaderboards.LeaderboardEntriesResult {
        // Only AFTER uses LeaderboardMoreEntriesForwardQuery. Every other direction falls through to LeaderboardMoreEntriesBackwardQuery.
        val pageResult = when (direction) {
            FetchDirection.AFTER -> fetchForwardPage()
            else -> fetchBackwardPage()
        }
        return Leaderboards.LeaderboardEntriesResult(
            pageResult.page,
            pageResult.status
        )
    }

    private suspend fun fetchForwardPage(): PageResult {
        val query = LeaderboardMoreEntriesForwardQuery(leaderboardName, maxEntries, cursor)
        val response = userAgent.NoConnectionError().query(query)
        val data = response.dataAssertNoErrors
        val typeName = data.ngpLeaderboard?.__typename
        val leaderboard = data.ngpLeaderboard?.onNGPLeaderboard
        val moreEntries = leaderboard?.moreEntries
        val entries = moreEntries?.leaderboardEntries
        // If ngpLeaderboard, leaderboard or moreEntries is null, typeName or entries is null
        // too, and resultFor receives those nulls.
        return LeaderboardUtils.resultFor(typeName, entries)
    }

    /**
     * This follows the same steps as fetchForwardPage and differs only in the query type, so keep
     * the two in step.
     */
    private suspend fun fetchBackwardPage(): PageResult {
        val query = LeaderboardMoreEntriesBackwardQuery(leaderboardName, maxEntries, cursor)
        val response = userAgent.NoConnectionError().query(query)
        val data = response.dataAssertNoErrors
        val typeName = data.ngpLeaderboard?.__typename
        val leaderboard = data.ngpLeaderboard?.onNGPLeaderboard
        val moreEntries = leaderboard?.moreEntries
        val entries = moreEntries?.leaderboardEntries
        return LeaderboardUtils.resultFor(typeName, entries)
    }
}
