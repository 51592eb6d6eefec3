/*
 * Exercises the shared Logger through a Sender that records each batch it receives. Contexts
 * attach to logged events until they are removed, and open sessions tag events. Ending a session
 * logs a SessionEnded event. Events logged with no sender are kept and are sent in batches once a
 * sender is set.
 */
package com.netflix.cl

import com.netflix.cl.model.AppView
import com.netflix.cl.model.context.game.EngagementState
import com.netflix.cl.model.event.discrete.AppHeartbeat
import com.netflix.cl.model.event.session.NavigationLevel
import com.netflix.cl.model.game.EngagementType
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test

class LoggerTest {
    private val batches = ArrayList<List<JSONObject>>()
    /**
     * Recomputed on each read, so it always reflects every batch received so far, in order.
     */
    private val sent get() = batches.flatten()

    private val capture = Logger.Sender { batch -> batches.add(List(batch.length()) { batch.getJSONObject(it) }) }

    @Before
    fun dropEarlierEvents() {
        // Setting a sender delivers kept events to it, as the last test shows, so this no-op
        // sender swallows events left by earlier tests before capture is installed.
        Logger.setSender {}
        Logger.setSender(capture)
    }

    @After
    fun stopSending() {
        Logger.setSender(null)
    }

    private fun JSONObject.eventType() = getJSONObject("event").getJSONArray("type").getString(0)

    @Test
    fun contextAttachesUntilRemovedAndOneOfAKindIsKept() {
        val inactive = EngagementState(EngagementType.inactive)
        Logger.addContext(EngagementState(EngagementType.active))
        Logger.addContext(inactive)
        Logger.logEvent(AppHeartbeat())
        Logger.removeContext(inactive)
        Logger.logEvent(AppHeartbeat())
        Logger.flush()

        val contexts = sent[0].getJSONArray("contexts")
        assertEquals(1, contexts.length())
        assertEquals("inactive", contexts.getJSONObject(0).getString("engagement"))
        // The second heartbeat, logged after the removal, carries no contexts.
        assertEquals(0, sent[1].getJSONArray("contexts").length())
    }

    @Test
    fun eventsCarryOpenSessionsAndEndingLogsTheEnd() {
        val id = Logger.startSession(NavigationLevel(AppView.ngdpUi, null))
        Logger.logEvent(AppHeartbeat())
        Logger.endSession(id)
        Logger.logEvent(AppHeartbeat())
        // Ending a session that has already ended returns false.
        assertFalse(Logger.endSession(id))
        Logger.flush()

        assertEquals(listOf("NavigationLevel", "AppHeartbeat", "SessionEnded", "AppHeartbeat"), sent.map { it.eventType() })
        assertEquals(id, sent[1].getJSONArray("sessionIds").getLong(0))
        assertEquals(id, sent[2].getJSONObject("event").getLong("sessionId"))
        assertEquals(0, sent[3].getJSONArray("sessionIds").length())
    }

    @Test
    fun eventsAreKeptWithoutSenderAndSentInBatches() {
        Logger.setSender(null)
        repeat(Logger.BATCH_SIZE + 1) { Logger.logEvent(AppHeartbeat()) }
        assertEquals(0, batches.size)
        Logger.setSender(capture)

        // The BATCH_SIZE + 1 kept events arrive as one full batch and then a batch of one.
        assertEquals(listOf(Logger.BATCH_SIZE, 1), batches.map { it.size })
    }
}
