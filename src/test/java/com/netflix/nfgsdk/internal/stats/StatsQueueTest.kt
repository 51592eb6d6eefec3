/*
 * Checks the stats queue kept on disk. A stat added through one NetworkError instance is read back
 * by a second instance opened on the same context, recordStat raises its retry count, and
 * deleteStat removes one row. The body runs on a single-thread executor, and get() rethrows any
 * assertion failure on the test thread.
 */
package com.netflix.nfgsdk.internal.stats

import com.netflix.android.api.stats.StatItem
import com.netflix.nfgsdk.internal.stats.db.NetworkError
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class StatsQueueTest {
    @Test
    fun queuedStatIsKeptAcrossReopenAndCountsItsRetries() = Executors.newSingleThreadExecutor().submit {
        val context = RuntimeEnvironment.getApplication()
        val stat = StatsUtils.NoConnectionError(StatItem("level", 3), "profile1")
        NetworkError(context, null).addStat(stat)

        val reopened = NetworkError(context, null)
        reopened.recordStat(reopened.getStatsForProfileLimited("profile1").single())
        val stored = reopened.getStatsForProfileLimited("profile1").single()
        // After one recordStat call, the stored entry has retries 1 and keeps its name and value.
        assertEquals(listOf("level", "3", "1"), listOf(stored.name, stored.value.toString(), stored.retries.toString()))
        assertEquals(1, reopened.deleteStat(stored))
        // A key named stats_encryption_key exists once the queue has been used.
        assertEquals(true, com.netflix.nfgsdk.internal.e.a.NoConnectionError(context, "stats_encryption_key").hasKey())
    }.get().let {}
}
