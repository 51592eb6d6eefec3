/*
 * Opens SdkErrorActivity the way the game meets it: with no active network, the game's
 * checkUserAuth starts the error activity, and the test builds it from that started intent. The
 * controller is kept in a field so that stop() can close it together with the run.
 */
package com.netflix.mediaclient.ui.errors

import android.content.Context
import android.net.ConnectivityManager
import android.widget.TextView
import com.netflix.mediaclient.StatusCode
import com.netflix.nfgsdk.R
import example.ExampleGame
import example.GameRun
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The SDK's error screen for a failed status, as the game's sign-in check opens it when offline and signed out. */
@RunWith(RobolectricTestRunner::class)
class SdkErrorScreenTest {
    private val run = GameRun()
    private var screen: ActivityController<SdkErrorActivity>? = null

    @After
    fun stop() {
        screen?.close()
        run.stop()
    }

    private fun openErrorScreen(): SdkErrorActivity {
        // Drops any starts queued while the run launched, so the peek below sees only the one this
        // check makes.
        shadowOf(run.app).clearNextStartedActivities()
        // A null active network makes the device look offline.
        shadowOf(run.app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        run.game.sdk.netflixSdk.checkUserAuth(run.game)
        run.idleUntil { shadowOf(run.app).peekNextStartedActivity() != null }
        screen = Robolectric.buildActivity(SdkErrorActivity::class.java, shadowOf(run.app).nextStartedActivity).setup()
        return screen!!.get()
    }

    @Test
    fun offlineCheckShowsTheErrorAndRetryBringsTheGameBack() {
        val screen = openErrorScreen()
        assertEquals(
            screen.getString(R.string.error_code, StatusCode.NO_CONNECTIVITY.AuthFailureError()),
            screen.requireViewById<TextView>(R.id.error_code).text.toString()
        )
        // Retry finishes the error screen and, from it, starts the game's activity again.
        screen.requireViewById<TextView>(R.id.error_retry).performClick()
        assertTrue(screen.isFinishing)
        assertEquals(ExampleGame::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    @Test
    fun exitClosesTheScreenAndTheGame() {
        val screen = openErrorScreen()
        screen.requireViewById<TextView>(R.id.error_exit).performClick()
        assertTrue(screen.isFinishing && run.game.isFinishing)
    }
}
