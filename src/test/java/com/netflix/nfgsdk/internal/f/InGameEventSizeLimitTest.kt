/*
 * Pins the boundary exactly from both entry points, ParseError.create and ParseError.fromEvent
 * with a Custom event: 8000 bytes passes and 8001 throws.
 */
package com.netflix.nfgsdk.internal.f

import com.netflix.games.events.Custom
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The event factory behind sendCLEvent and logInGameEvent takes event data up to 8000 bytes. */
@RunWith(RobolectricTestRunner::class)
class InGameEventSizeLimitTest {
    /**
     * Builds JSON of exactly the given length: the wrapper {"a":"..."} adds 8 characters, so
     * json(8000) holds 7992 x's, and since all are ASCII, characters equal bytes.
     */
    private fun json(bytes: Int) = "{\"a\":\"" + "x".repeat(bytes - 8) + "\"}"

    @Test
    fun dataUpToTheLimitIsTakenAndOverItRejected() {
        ParseError.create("GameEvent", json(8000))
        ParseError.fromEvent(Custom("GameEvent", json(8000)))
        assertThrows(IllegalArgumentException::class.java) { ParseError.create("GameEvent", json(8001)) }
        assertThrows(IllegalArgumentException::class.java) { ParseError.fromEvent(Custom("GameEvent", json(8001))) }
    }
}
