/*
 * Tests hand the SDK a locale, events or an exception, then sent() flushes the client logger and
 * polls the bodies the server recorded. Each body is a JSON array batch; an event's type is the
 * first entry of its event.type array, and its locale comes from the first entry of contexts.
 */
package com.netflix.nfgsdk.internal

import com.netflix.android.api.netflixsdk.Locale
import com.netflix.cl.Logger
import com.netflix.games.events.Custom
import com.netflix.games.events.InGameEvent
import example.GameRun
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/** Locale, analytics events and crash reports that a game hands the SDK reach the server in the client logger's batches. */
@RunWith(RobolectricTestRunner::class)
class SdkLoggingJobsTest {
    private val run = GameRun()
    private val sdk = run.game.sdk.netflixSdk

    @After
    fun stop() = run.stop()

    /** The events of the given type that reached the server, once the last of [count] is there. */
    private fun sent(type: String, count: Int = 1): List<JSONObject> {
        // Copies the recorded bodies under the server's lock, since requests may be added during
        // the read, then keeps the events whose first type matches; events without a type array
        // fail the comparison and are dropped.
        fun events() = synchronized(run.server) { run.server.otherRequests.toList() }
            .flatMap { body -> JSONArray(body).let { batch -> List(batch.length()) { batch.getJSONObject(it) } } }
            .filter { it.getJSONObject("event").optJSONArray("type")?.optString(0) == type }
        Logger.INSTANCE.flush()
        // With count 0 the wait ends at once, which eventDataOverTheLimitIsDropped uses after
        // first waiting for Probe.
        run.idleUntil { events().size >= count }
        return events()
    }

    private fun JSONObject.locale() = getJSONArray("contexts").getJSONObject(0).getString("locale")

    class LevelUp(name: String, val level: Int) : InGameEvent(name)

    @Test
    fun gameTextLocaleGoesWithLaterEvents() {
        sdk.setLocale(Locale("fr", "FR", null))
        sdk.sendCLEvent("Probe", "{}")
        assertEquals("fr_FR", sent("Probe").single().locale())
    }

    @Test
    fun localeWithoutLanguageOrNoLocaleAtAll() {
        // A null language leaves the country and variant, giving US_POSIX, and a null locale gives
        // an empty string.
        sdk.setLocale(Locale(null, "US", "POSIX"))
        sdk.sendCLEvent("Probe", "{}")
        sdk.setLocale(null)
        sdk.sendCLEvent("Probe", "{}")
        assertEquals(listOf("US_POSIX", ""), sent("Probe", 2).map { it.locale() })
    }

    @Test
    fun customEventsReachTheServer() {
        sdk.sendCLEvent("Score", "{\"points\":3}")
        sdk.logInGameEvent(Custom("Score", "{\"points\":4}"))
        // LevelUp's own level field is carried into the event data beside the name.
        sdk.logInGameEvent(LevelUp("LevelUp", 7))
        assertEquals(listOf(3, 4), sent("Score", 2).map { it.getJSONObject("event").getInt("points") })
        assertEquals(7, sent("LevelUp").single().getJSONObject("event").getInt("level"))
    }

    @Test
    fun eventDataOverTheLimitIsDropped() {
        // Data of just over 8000 characters, sent through both calls, must not reach the server.
        sdk.sendCLEvent("Score", "{\"a\":\"" + "x".repeat(8000) + "\"}")
        sdk.logInGameEvent(Custom("Score", "{\"a\":\"" + "x".repeat(8000) + "\"}"))
        sdk.sendCLEvent("Probe", "{}")
        // Probe is sent after the two oversized events, so once it has arrived, an accepted Score
        // event would have arrived too.
        sent("Probe")
        assertEquals(emptyList<JSONObject>(), sent("Score", 0))
    }

    @Test
    fun handledExceptionsAreReportedAndThereIsNoCrashReporterConfig() {
        sdk.leaveBreadcrumb("level 3 started")
        sdk.logHandledException(IllegalStateException("no save file"))
        val details = sent("game.ErrorOccurred").single().getJSONObject("event").getJSONObject("errorDetails")
        assertEquals(IllegalStateException::class.java.name, details.getString("errorName"))
        assertEquals("no save file", details.getString("errorMessage"))
        // The breadcrumb shows up at the end of the crash reporter's log line.
        assertTrue(ShadowLog.getLogsForTag("nf_crashReporter").single().msg.endsWith("level 3 started]"))
        assertNull(sdk.getCrashReporterConfig())
    }
}
