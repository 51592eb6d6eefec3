/*
 * One page of leaderboard entries between nullable start and end cursors, whose private paging
 * flags are exposed only through the two boundary checks.
 */
package com.netflix.nfgsdk.internal.leaderboard.a

import com.netflix.android.api.leaderboard.LeaderboardEntry
import com.netflix.android.api.leaderboard.LeaderboardPage

data class LeaderboardPageImpl(
    override val startCursor: String?,
    override val endCursor: String?,
    private val hasNextPage: Boolean,
    private val hasPreviousPage: Boolean,
    override val leaderboardEntries: List<LeaderboardEntry>,
) : LeaderboardPage {
    /**
     * Reports more entries after endCursor exactly when hasNextPage was set.
     */
    override fun hasMoreAfterEnd(): Boolean = hasNextPage

    /**
     * Mirrors hasPreviousPage for entries before startCursor.
     */
    override fun hasMoreBeforeStart(): Boolean = hasPreviousPage
}
