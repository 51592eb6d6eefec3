package com.netflix.android.api.leaderboard

/**
 * A leaderboard's name and its number of entries.
 */
interface LeaderboardInfo {
    val leaderboardName: String?
    val count: Int
}
