/*
 * Immutable leaderboard info pairing a possibly null name with an integer count.
 */
package com.netflix.nfgsdk.internal.leaderboard.a

import com.netflix.android.api.leaderboard.LeaderboardInfo

data class LeaderboardInfoImpl(
    override val leaderboardName: String?,
    override val count: Int,
) : LeaderboardInfo
