package com.netflix.android.api.stats

/**
 * Submits stat values and reads aggregated stats; callbacks run on the main thread.
 */
interface Stats {

    interface SubmitStatCallback {
        fun onResult(result: SubmitStatResult)
    }

    interface AggregatedStatCallback {
        fun onResult(result: AggregatedStatResult)
    }

    /** [aggregatedStat] is the value after the submission, or null if it failed. */
    data class SubmitStatResult(
        @JvmField val status: StatsStatus,
        @JvmField val submittedStat: StatItem,
        @JvmField val aggregatedStat: AggregatedStat?,
    )

    /** [aggregatedStat] is null unless [status] is [StatsStatus.OK]. */
    class AggregatedStatResult(
        @JvmField val status: StatsStatus,
        @JvmField val aggregatedStat: AggregatedStat?,
    )

    fun submitStat(statItem: StatItem)

    fun submitStatNow(statItem: StatItem, callback: SubmitStatCallback)

    fun getAggregatedStat(statName: String, callback: AggregatedStatCallback)
}
