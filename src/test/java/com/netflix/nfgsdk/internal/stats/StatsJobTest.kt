/*
 * Checks stats submission and aggregated reads against the server that GameRun starts, the status
 * given for each refused case, and that stats queued while the server is down are sent once it is
 * back. callbacks keeps each callback object reachable until it fires, and run.result idles the
 * main looper until then.
 */
package com.netflix.nfgsdk.internal.stats

import com.netflix.android.api.stats.StatItem
import com.netflix.android.api.stats.Stats
import com.netflix.android.api.stats.StatsStatus
import example.GameRun
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StatsJobTest {
    private val run = GameRun()
    private val stats: Stats = run.game.sdk.stats.also { run.idleUntil { true } }
    /** The SDK holds callbacks weakly, as a game must keep its own. */
    private val callbacks = ArrayList<Any>()

    @After
    fun stop() = run.stop()

    private fun submitNow(name: String, value: Long) = run.result<Stats.SubmitStatResult> { done ->
        stats.submitStatNow(StatItem(name, value), object : Stats.SubmitStatCallback {
            override fun onResult(result: Stats.SubmitStatResult) = done(result)
        }.also { callbacks += it })
    }

    private fun aggregated(name: String) = run.result<Stats.AggregatedStatResult> { done ->
        stats.getAggregatedStat(name, object : Stats.AggregatedStatCallback {
            override fun onResult(result: Stats.AggregatedStatResult) = done(result)
        }.also { callbacks += it })
    }

    @Test
    fun submittedScoreIsTheAggregatedStat() {
        run.signIn()
        assertEquals(StatsStatus.OK, submitNow("score", 42).status)
        val result = aggregated("score")
        // One submission of 42 to a fresh server makes the aggregate 42.
        assertEquals("OK score 42", "${result.status} ${result.aggregatedStat!!.name} ${result.aggregatedStat!!.value}")
    }

    @Test
    fun statsWithoutProfileOrKnownDefinitionOrValueGetTheirStatus() {
        // Before sign-in both calls report the missing profile, whatever the stat name.
        assertEquals(StatsStatus.ERROR_USER_PROFILE_NOT_SELECTED, submitNow("score", 1).status)
        assertEquals(StatsStatus.ERROR_USER_PROFILE_NOT_SELECTED, aggregated("score").status)
        run.signIn()
        assertEquals(StatsStatus.ERROR_UNKNOWN_STAT, submitNow("level", 1).status)
        assertEquals(StatsStatus.ERROR_ARCHIVED_STAT, submitNow("oldScore", 1).status)
        assertEquals(StatsStatus.ERROR_UNKNOWN_STAT, aggregated("level").status)
        // coins is a defined stat with nothing submitted yet, so it reads as no value, while level
        // is not defined at all.
        assertEquals(StatsStatus.ERROR_STAT_VALUE_NOT_FOUND, aggregated("coins").status)
    }

    @Test
    fun queuedStatsWaitOutANetworkErrorAndAreSentLater() {
        run.signIn()
        // The port is taken from the server URL that GameRun wrote into the metadata, so the
        // server can be restarted at the same address the SDK already uses.
        val port = run.app.applicationInfo.metaData.getString("com.netflix.nfgsdk.serverUrl")!!.substringAfterLast(':').toInt()
        run.stop()
        // submitStat takes no callback and only queues; both values wait out the network error.
        stats.submitStat(StatItem("coins", 5))
        stats.submitStat(StatItem("coins", 7))
        // Sent after the two above, so its answer comes once they too have met the network error.
        assertEquals(StatsStatus.ERROR_NETWORK, submitNow("coins", 1).status)
        run.server.start(port)
        val result = aggregated("coins")
        // 12 = 5 + 7: the two queued values arrive, while the 1 that was answered with
        // ERROR_NETWORK is not in the sum.
        assertEquals("OK 12", "${result.status} ${result.aggregatedStat?.value}")
    }
}
