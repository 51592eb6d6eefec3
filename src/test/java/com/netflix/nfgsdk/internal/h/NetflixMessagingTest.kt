/*
 * Drives the SDK's messaging component through the example game against the server that GameRun
 * starts, and checks what reaches that server: push tokens per account and logged messaging
 * events. Each test gets a fresh GameRun from the field initializer and stops it afterwards, so
 * server and SDK state don't carry over. Logged events are read back by flushing the client logger
 * until a request naming the event type arrives.
 */
package com.netflix.nfgsdk.internal.h

import com.netflix.android.api.msg.NetflixMessaging.MessagingEventType
import com.netflix.cl.Logger
import example.GameRun
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NetflixMessagingTest {
    private val run = GameRun()
    private val messaging = run.game.sdk.netflixMessaging

    @After
    fun stop() = run.stop()

    /** The event of [type] that the SDK's client logger sent to the server. */
    private fun sent(type: String): JSONObject {
        // Flushing on each pass pushes buffered events out; idleUntil gives up after 10 seconds,
        // and then first() throws if nothing matched.
        run.idleUntil { Logger.INSTANCE.flush(); run.server.otherRequests.any { type in it } }
        // Each matching request body is a JSON array of events, so the batches are flattened and
        // the first event whose text contains the type is returned.
        val events = run.server.otherRequests.filter { type in it }.map { JSONArray(it) }
        return events.flatMap { batch -> List(batch.length()) { batch.getJSONObject(it) } }.first { type in it.toString() }
    }

    @Test
    fun aPushTokenIsRegisteredForTheSignedInAccount() {
        run.signIn()
        messaging.onPushToken("token-1")
        run.idleUntil { run.server.pushTokens.isNotEmpty() }
        assertEquals(mapOf("ada@example.com" to "token-1"), run.server.pushTokens)
    }

    @Test
    fun aPushTokenBeforeSignInIsRegisteredOnceAProfileIsSelected() {
        messaging.onPushToken("token-2")
        // A false condition idles for the full timeout, which gives the SDK time to send anything
        // it would send before sign-in, so the empty check that follows means something.
        run.idleUntil { false }
        assertTrue(run.server.pushTokens.isEmpty())
        run.signIn()
        run.idleUntil { run.server.pushTokens.isNotEmpty() }
        assertEquals(mapOf("ada@example.com" to "token-2"), run.server.pushTokens)
    }

    @Test
    fun aMessagingEventIsLoggedForTheCurrentProfile() {
        run.signIn()
        messaging.onMessagingEvent(MessagingEventType.PushNotificationPresented, """{"messageGuid":"m-1"}""")
        val event = sent("PushNotificationPresented").getJSONObject("event")
        // The event's userId is the selected profile's id, not the account email.
        assertEquals("P-ADA", event.getString("userId"))
        assertEquals("m-1", event.getJSONObject("trackingInfo").getString("messageGuid"))
    }

    @Test
    fun aDeepLinkIsTheContextOfTheEventsThatFollow() {
        run.signIn()
        messaging.onDeeplinkReceived("game://level/2", true)
        messaging.onMessagingEvent(MessagingEventType.PushNotificationAcknowledged, "{}")
        val contexts = sent("PushNotificationAcknowledged").getJSONArray("contexts")
        val urls = List(contexts.length()) { contexts.getJSONObject(it).optString("url") }
        // The deep link is recorded with processedByGame=true, taken from the second argument of
        // onDeeplinkReceived, and it shows up in the contexts of the event logged after it.
        assertTrue("game://level/2?processedByGame=true" in urls)
    }
}
