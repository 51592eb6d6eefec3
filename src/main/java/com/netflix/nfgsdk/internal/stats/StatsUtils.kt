/*
 * Converts between database Stat rows, public StatItem and result types, and CL StatItems, and
 * decides whether a stat may be retried. Every helper sits on the companion object
 * NoConnectionError. Overloads share names, so the argument types choose the conversion.
 */
package com.netflix.nfgsdk.internal.stats

import com.netflix.android.api.stats.AggregatedStat
import com.netflix.android.api.stats.StatItem
import com.netflix.android.api.stats.Stats
import com.netflix.android.api.stats.StatsStatus
import com.netflix.nfgsdk.internal.stats.db.Stat
import java.util.UUID

/** Stats helpers: database rows, API results and CL items. */
internal class StatsUtils {
    companion object NoConnectionError {
        /**
         * Retry limit for JSONException(stat): retries of 0, 1 or 2 allow another try, and 3 or
         * more do not.
         */
        private const val MAX_RETRIES = 3

        /**
         * Each call makes a new random UUID, and ParseError() supplies the current time in
         * milliseconds.
         */
        fun NoConnectionError(statItem: StatItem, profileGuid: String) =
            Stat(UUID.randomUUID().toString(), profileGuid, statItem.name, statItem.value, ParseError())

        fun AuthFailureError(stat: Stat) = StatItem(stat.name, stat.value)

        fun NetworkError(status: StatsStatus, stat: Stat, aggregatedStat: AggregatedStat?) =
            Stats.SubmitStatResult(status, AuthFailureError(stat), aggregatedStat)

        fun AuthFailureError(status: StatsStatus, statItem: StatItem, aggregatedStat: AggregatedStat) =
            Stats.SubmitStatResult(status, statItem, aggregatedStat)

        fun ParseError(status: StatsStatus, statItem: StatItem) = Stats.SubmitStatResult(status, statItem, null)

        /**
         * Gives every stat the same status and no aggregated value, one result per stat in the
         * same order.
         */
        fun ParseError(status: StatsStatus, stats: List<Stat>) = stats.map { NetworkError(status, it, null) }

        fun NoConnectionError(status: StatsStatus) = Stats.AggregatedStatResult(status, null)

        fun AuthFailureError(status: StatsStatus, aggregatedStat: AggregatedStat) =
            Stats.AggregatedStatResult(status, aggregatedStat)

        /** An unavailable server is retried a few times before the stat is dropped. */
        fun JSONException(stat: Stat) = stat.retries < MAX_RETRIES

        fun ParseError() = System.currentTimeMillis()

        fun ParseError(stat: Stat) = com.netflix.cl.model.game.StatItem(stat.name, stat.value, null)
    }
}
