package com.netflix.android.api.leaderboard

import com.netflix.android.api.common.FetchDirection

/**
 * Reads leaderboards; every result is delivered once to the given callback on the main thread.
 */
interface Leaderboards {

    interface LeaderboardInfoCallback {
        fun onResult(result: LeaderboardInfoResult)
    }

    interface LeaderboardEntriesCallback {
        fun onResult(result: LeaderboardEntriesResult)
    }

    interface LeaderboardEntryCallback {
        fun onResult(result: LeaderboardEntryResult)
    }

    /** [info] is null unless [status] is [LeaderboardStatus.OK]. */
    class LeaderboardInfoResult(
        @JvmField val info: LeaderboardInfo?,
        @JvmField val status: LeaderboardStatus,
    )

    /** [page] is null unless [status] is [LeaderboardStatus.OK]. */
    class LeaderboardEntriesResult(
        @JvmField val page: LeaderboardPage?,
        @JvmField val status: LeaderboardStatus,
    )

    /** [leaderboardEntry] is null unless [status] is [LeaderboardStatus.OK]. */
    class LeaderboardEntryResult(
        @JvmField val leaderboardEntry: LeaderboardEntry?,
        @JvmField val status: LeaderboardStatus,
    )

    fun getLeaderboardInfo(leaderboardName: String, callback: LeaderboardInfoCallback)

    fun getTopEntries(leaderboardName: String, maxFetchCount: Int, callback: LeaderboardEntriesCallback)

    fun getMoreEntries(
        leaderboardName: String,
        cursor: String,
        maxFetchCount: Int,
        direction: FetchDirection,
        callback: LeaderboardEntriesCallback,
    )

    fun getCurrentPlayerEntry(leaderboardName: String, entryCallback: LeaderboardEntryCallback)

    fun getEntriesAroundCurrentPlayer(leaderboardName: String, maxEntries: Int, callback: LeaderboardEntriesCallback)
}
