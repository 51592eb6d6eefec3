/*
 * Contract for a stats submission run that returns a list of results and may throw StatsException
 * or InterruptedException.
 */
package com.netflix.nfgsdk.internal.stats.d

import com.netflix.android.api.stats.Stats
import com.netflix.nfgsdk.internal.stats.StatsException

internal interface SubmitWorkflow {
    @Throws(StatsException::class, InterruptedException::class)
    fun submit(): List<Stats.SubmitStatResult>
}
