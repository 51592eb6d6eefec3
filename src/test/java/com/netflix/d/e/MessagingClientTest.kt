/*
 * Drives the messaging client against a service that records each call as a string in a channel,
 * then reads the calls back in order. The tests cover a blank push token being ignored while a
 * real one is registered and kept, and a messaging event reaching the service.
 */
package com.netflix.d.e

import android.content.Context
import com.netflix.d.JSONException
import com.netflix.mediaclient.util.removeExclusiveContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MessagingClientTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val logger = object : com.netflix.d.d.ParseError {
        override fun AuthFailureError(tag: String, message: () -> String) {}
        override fun ParseError(tag: String, message: () -> String) {}
    }
    /**
     * Unbounded, so trySend in the non-suspending notifyMessagingEvent never lacks room.
     */
    private val calls = Channel<String>(Channel.UNLIMITED)
    private val service = object : MessagingService {
        override suspend fun registerMessagingToken(messagingToken: String) =
            JSONException.Success(Unit).also { calls.send("register $messagingToken") }

        override suspend fun revokeMessagingToken(messagingToken: String) =
            JSONException.Success(Unit).also { calls.send("revoke $messagingToken") }

        override fun notifyMessagingEvent(messagingEvent: ParseError, jsonData: String) =
            JSONException.Success(Unit).also { calls.trySend("$messagingEvent $jsonData") }
    }
    private val client: ErrorReporter = NoConnectionError(Request(context, logger), service, ServerError(context, logger), logger)

    /**
     * Fails the test after 5000 ms instead of hanging when an expected call never comes.
     */
    private fun next() = runBlocking { withTimeout(5000) { calls.receive() } }

    @Test
    fun aPushTokenIsStoredAndRegisteredAndABlankOneIgnored() {
        client.reportError(" ")
        client.reportError("token-1")
        // The blank token made no call, or that call would have been received first.
        assertEquals("register token-1", next())
        // The token is expected to be kept under the key nf_push_token.
        assertEquals("token-1", removeExclusiveContext.NetworkError(context, "nf_push_token", null))
    }

    @Test
    fun aMessagingEventGoesToTheService() {
        client.reportError(ParseError.PRESENTED, "{}")
        assertEquals("PRESENTED {}", next())
    }
}
