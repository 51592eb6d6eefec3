/*
 * Holds one leaderboard entry's position, rank and score, and keeps player id and handle private
 * so they surface only through a player identity.
 */
package com.netflix.nfgsdk.internal.leaderboard.a

import com.netflix.android.api.leaderboard.LeaderboardEntry
import com.netflix.android.api.player.PlayerIdentity
import com.netflix.nfgsdk.internal.playeridentity.NetworkError

data class LeaderboardEntryImpl(
    override val position: Int,
    override val rank: Int,
    override val score: Long,
    private val playerId: String,
    private val handle: String?,
) : LeaderboardEntry {
    /**
     * Built once at construction from playerId and handle, and a null handle is passed on as is.
     */
    override val playerIdentity: PlayerIdentity = NetworkError(
        playerId,
        handle,
    )
}
