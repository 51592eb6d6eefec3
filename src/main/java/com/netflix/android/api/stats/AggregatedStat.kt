package com.netflix.android.api.stats

/**
 * The aggregated value of a stat.
 */
class AggregatedStat(
    @JvmField val name: String,
    @JvmField val value: Long,
)
