package com.netflix.nfgsdk.internal.stats.a

import com.netflix.android.api.stats.StatsStatus
import com.netflix.nfgsdk.internal.stats.db.Stat

/**
 * Records when stat submissions and aggregated-stat fetches start and finish. submitNow picks
 * which submit operation an event is tagged with.
 */
internal interface StatsLogger {
    // TODO: It might be more convenient for the caller to pass
    // per-submission processing times => one callsite for StatsAPI::submitStat{,Now}.  In
    // that case a submit/submitNow indication would not be needed.
    fun logStatStarted(stat: Stat, submitNow: Boolean)
    fun logStatCompleted(stat: Stat, status: String, submitNow: Boolean)
    fun logError(status: StatsStatus, throwable: Throwable)

    fun logFetchStarted(statName: String)
    fun logFetchCompleted(statName: String, status: String)
    fun logSummary(stats: List<Stat>)
}
