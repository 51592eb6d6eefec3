/*
 * Turns stats API activity into discrete events sent through Logger.logEvent, one event per call.
 * The companion object Default is itself the StatsLogger implementation, so callers use
 * StatsLoggers directly and no instance is ever created. Each started/completed pair names the
 * same StatsService operation: submitNow picks it for submissions, and fetches always use
 * fetchAggregatedStat. No state is held between calls.
 */
package com.netflix.nfgsdk.internal.stats.a

import com.netflix.android.api.stats.StatsStatus
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.event.discrete.game.StatEventCompleted
import com.netflix.cl.model.event.discrete.game.StatEventStarted
import com.netflix.cl.model.event.discrete.game.mobile.SummarizeStatDB
import com.netflix.cl.model.game.ErrorType
import com.netflix.cl.model.game.StatItem
import com.netflix.cl.model.game.StatsService
import com.netflix.cl.model.game.mobile.StatDbRecord
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.stats.db.Stat
import com.netflix.nfgsdk.internal.stats.StatsUtils

internal class StatsLoggers {
    companion object Default : StatsLogger {
        override fun logStatStarted(stat: Stat, submitNow: Boolean) {
            // submitNow picks submitStatNow or submitStat, so the started event names the same
            // operation as the completed event that logStatCompleted emits later for the same
            // stat.
            val submitOperation = if (submitNow) StatsService.submitStatNow else StatsService.submitStat
            Logger.logEvent(
                StatEventStarted(
                    StatsUtils.ParseError(stat),
                    submitOperation
                )
            )
        }

        override fun logStatCompleted(stat: Stat, status: String, submitNow: Boolean) {
            val submitOperation = if (submitNow) StatsService.submitStatNow else StatsService.submitStat
            Logger.logEvent(
                StatEventCompleted(
                    StatsUtils.ParseError(stat),
                    submitOperation,
                    stat.value,
                    status
                )
            )
        }

        /**
         * The status name and its numeric value fill the first two ErrorDetails fields, and the
         * throwable goes in through Log.NetworkError.
         */
        override fun logError(status: StatsStatus, throwable: Throwable) {
            Logger.logEvent(
                ErrorOccurred(
                    ErrorType.statsApi,
                    ErrorDetails(
                        status.name,
                        status.value.toString(),
                        null, Log.NetworkError(throwable), null
                    )
                )
            )
        }

        /**
         * Fetch events carry only the stat name; the value slot is null and the third field is an
         * empty string.
         */
        override fun logFetchStarted(statName: String) {
            Logger.logEvent(
                StatEventStarted(
                    StatItem(statName, null, ""),
                    StatsService.fetchAggregatedStat
                )
            )
        }

        /**
         * The value is fixed at 0L because no fetched value is passed in here.
         */
        override fun logFetchCompleted(statName: String, status: String) {
            Logger.logEvent(
                StatEventCompleted(
                    StatItem(statName, null, ""),
                    StatsService.fetchAggregatedStat,
                    0L,
                    status
                )
            )
        }

        override fun logSummary(stats: List<Stat>) {
            val statSummary: MutableList<StatDbRecord> = ArrayList()
            // At most 50 records go into a single summary event.
            val recordCount = Integer.min(stats.size, 50)

            // Records are taken in list order. For example, 120 stats yield the first 50 records
            // and the other 70 are left out of the event. An empty list still logs a summary with
            // no records.
            for (stat: Stat in stats.take(recordCount)) {
                statSummary.add(
                    StatDbRecord(
                        stat.uniqueKey,
                        StatItem(stat.name, stat.value, null),
                        stat.timestamp,
                        stat.value
                    ),
                )
            }

            Logger.logEvent(SummarizeStatDB(statSummary.toTypedArray()))
        }
    }
}
