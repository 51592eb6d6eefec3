package com.netflix.android.api.stats

/**
 * A stat value to submit.
 */
class StatItem(
    @JvmField val name: String,
    @JvmField val value: Long,
)
