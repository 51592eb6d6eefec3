/*
 * One handler appends a word for each callback to events and keeps the latest state. The tests
 * drive it by signing in and by hiding and showing the access button, then check the order and
 * content of what it heard.
 */
package com.netflix.nfgsdk.internal

import com.netflix.android.api.events.NetflixSdkEventHandler
import com.netflix.android.api.netflixsdk.NetflixSdkState
import example.GameRun
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** SDK events reach the receiver a game registers. */
@RunWith(RobolectricTestRunner::class)
class SdkEventsTest {
    private val run = GameRun()
    private val events = ArrayList<String>()
    private var state: NetflixSdkState? = null

    @After
    fun stop() = run.stop()

    private val receiver = object : NetflixSdkEventHandler {
        override fun onUserStateChange(sdkState: NetflixSdkState) {
            events.add("user")
            state = sdkState
        }
        override fun onNetflixUiVisible() { events.add("visible") }
        override fun onNetflixUiHidden() { events.add("hidden") }
    }

    @Test
    fun eventsReachARegisteredReceiver() {
        // Registered before signIn, so the sign-in's user state change is heard first.
        run.game.sdk.registerEventReceiver(receiver)
        run.signIn()
        run.idleUntil { state != null }
        val sdk = run.game.sdk.netflixSdk
        sdk.hideNetflixAccessButton(run.game)
        // No idling follows, so the hidden and visible callbacks must arrive before these calls
        // return.
        sdk.showNetflixAccessButton(run.game)

        assertEquals(listOf("user", "hidden", "visible"), events)
        assertEquals("player-P-ADA", state!!.currentProfile!!.playerId)
        // No profile was selected before this sign-in, so previous is null.
        assertNull(state!!.previousProfile)
    }

    @Test
    fun aReceiverRegisteredTwiceHearsEachEventOnce() {
        run.game.sdk.registerEventReceiver(receiver)
        // The same object is registered a second time, and the assertion expects one hidden, not
        // two.
        run.game.sdk.registerEventReceiver(receiver)
        run.game.sdk.netflixSdk.hideNetflixAccessButton(run.game)
        assertEquals(listOf("hidden"), events)
    }
}
