/*
 * Exercises the SDK's leaderboards against the server that GameRun starts. Scores go in through
 * stats.submitStatNow for a signed-in profile and come back as board info, top pages, pages around
 * the player, the player's own entry, and cursor pages in both directions. Every call goes through
 * run.result, which idles the main looper until the callback delivers. Error statuses are checked
 * for no profile, an empty or unknown board name, a missing entry and a stopped server.
 */
package com.netflix.nfgsdk.internal.leaderboard

import com.netflix.android.api.common.FetchDirection
import com.netflix.android.api.leaderboard.LeaderboardStatus
import com.netflix.android.api.leaderboard.Leaderboards
import com.netflix.android.api.stats.StatItem
import com.netflix.android.api.stats.Stats
import example.GameRun
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LeaderboardsJobTest {
    private val run = GameRun()
    private val leaderboards: Leaderboards = run.game.sdk.leaderboards
    /**
     * idleUntil { true } drains the main looper once right after stats is fetched, so work queued
     * by that access runs before any test starts.
     */
    private val stats: Stats = run.game.sdk.stats.also { run.idleUntil { true } }
    /** The SDK's stats hold callbacks weakly, as a game must keep its own. */
    private val callbacks = ArrayList<Any>()

    @After
    fun stop() = run.stop()

    /**
     * Each helper wraps one callback-style call: onResult hands the result to done, and run.result
     * waits for it.
     */
    private fun info(name: String) = run.result<Leaderboards.LeaderboardInfoResult> { done ->
        leaderboards.getLeaderboardInfo(name, object : Leaderboards.LeaderboardInfoCallback {
            override fun onResult(result: Leaderboards.LeaderboardInfoResult) = done(result)
        })
    }

    private fun entries(call: (Leaderboards.LeaderboardEntriesCallback) -> Unit) = run.result<Leaderboards.LeaderboardEntriesResult> { done ->
        call(object : Leaderboards.LeaderboardEntriesCallback {
            override fun onResult(result: Leaderboards.LeaderboardEntriesResult) = done(result)
        })
    }

    private fun mine(name: String = "HighScores") = run.result<Leaderboards.LeaderboardEntryResult> { done ->
        leaderboards.getCurrentPlayerEntry(name, object : Leaderboards.LeaderboardEntryCallback {
            override fun onResult(result: Leaderboards.LeaderboardEntryResult) = done(result)
        })
    }

    /** Signs the profile in and submits its score through the SDK's stats. */
    private fun score(email: String, password: String, profile: String, score: Long) {
        // Each call signs in again, so a different account or profile can submit its own score;
        // the callback is added to callbacks so that it is not collected before it fires.
        run.signIn(email, password, profile)
        run.result<Stats.SubmitStatResult> { done ->
            stats.submitStatNow(StatItem("score", score), object : Stats.SubmitStatCallback {
                override fun onResult(result: Stats.SubmitStatResult) = done(result)
            }.also { callbacks += it })
        }
    }

    /**
     * Returns the scores in the order the server sent them; page is nullable, and !! makes a
     * result without a page fail the test.
     */
    private fun Leaderboards.LeaderboardEntriesResult.scores() = page!!.leaderboardEntries.map { it.score }

    @Test
    fun submittedScoresRankOnTheLeaderboard() {
        score("ada@example.com", "lovelace", "P-ADA", 42)
        score("alan@example.com", "turing", "P-ALAN", 50)

        val info = info("HighScores")
        // Two distinct profiles have submitted, so the board counts 2 entries.
        assertEquals(listOf("HighScores", 2), listOf(info.info!!.leaderboardName, info.info!!.count))
        assertEquals(listOf(50L, 42L), entries { leaderboards.getTopEntries("HighScores", 10, it) }.scores())
        // With only two entries, a window of 10 around the player covers the whole board, so it
        // gives the same order as the top page.
        assertEquals(listOf(50L, 42L), entries { leaderboards.getEntriesAroundCurrentPlayer("HighScores", 10, it) }.scores())
        val entry = mine().leaderboardEntry!!
        // The last profile signed in is the one that submitted 50, so its position and rank are
        // both 1.
        assertEquals("1 1 50", "${entry.position} ${entry.rank} ${entry.score}")
    }

    @Test
    fun requestsForNoNameNoProfileUnknownBoardOrMissingEntryGetTheirStatus() {
        // With no profile selected yet, this status comes back even for a board name that resolves
        // after sign-in.
        assertEquals(LeaderboardStatus.ERROR_USER_PROFILE_NOT_SELECTED, info("HighScores").status)
        run.signIn()
        assertEquals(LeaderboardStatus.ERROR_VALIDATION, info("").status)
        assertEquals(LeaderboardStatus.ERROR_UNKNOWN_LEADERBOARD, info("LowScores").status)
        assertEquals(LeaderboardStatus.ERROR_UNKNOWN_LEADERBOARD, mine("LowScores").status)
        // The profile is signed in but has submitted nothing, so the known board has no entry for
        // it, both for the entry itself and for the window around it.
        assertEquals(LeaderboardStatus.ERROR_ENTRY_NOT_FOUND, mine().status)
        assertEquals(LeaderboardStatus.ERROR_ENTRY_NOT_FOUND, entries { leaderboards.getEntriesAroundCurrentPlayer("HighScores", 5, it) }.status)
    }

    @Test
    fun pagesForwardAndBackwardUntilTheCursorReachesAnEnd() {
        score("ada@example.com", "lovelace", "P-ADA", 30)
        // A second profile under the same account, so the three entries hold 30, 20 and 10 from
        // three different profiles.
        score("ada@example.com", "lovelace", "P-KIDS", 20)
        score("alan@example.com", "turing", "P-ALAN", 10)

        val top = entries { leaderboards.getTopEntries("HighScores", 1, it) }
        assertEquals(listOf(30L), top.scores())
        // Going after the end cursor of the one-entry top page, a count of 2 reaches the last
        // entry, so nothing lies after the page and something lies before it.
        val next = entries { leaderboards.getMoreEntries("HighScores", top.page!!.endCursor!!, 2, FetchDirection.AFTER, it) }
        assertEquals(listOf(20L, 10L), next.scores())
        assertEquals(listOf(false, true), listOf(next.page!!.hasMoreAfterEnd(), next.page!!.hasMoreBeforeStart()))
        // Going before the end cursor of the 20/10 page returns 30 and 20 even though 5 were asked
        // for, so the start is reached while 10 still lies after the page.
        val back = entries { leaderboards.getMoreEntries("HighScores", next.page!!.endCursor!!, 5, FetchDirection.BEFORE, it) }
        assertEquals(listOf(30L, 20L), back.scores())
        assertEquals(listOf(true, false), listOf(back.page!!.hasMoreAfterEnd(), back.page!!.hasMoreBeforeStart()))
    }

    @Test
    fun unreachableServerGivesNetworkError() {
        run.signIn()
        // run.stop stops the server but leaves the SDK up, so the next call fails at the network
        // level.
        run.stop()
        assertEquals(LeaderboardStatus.ERROR_NETWORK, entries { leaderboards.getTopEntries("HighScores", 10, it) }.status)
    }
}
