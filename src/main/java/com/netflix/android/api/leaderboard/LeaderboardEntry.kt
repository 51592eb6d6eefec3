package com.netflix.android.api.leaderboard

import com.netflix.android.api.player.PlayerIdentity

/**
 * One player's entry in a leaderboard.
 */
interface LeaderboardEntry {
    val position: Int
    val rank: Int
    val score: Long
    val playerIdentity: PlayerIdentity
}
