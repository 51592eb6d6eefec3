/*
 * Checks that an SdkBaseActivity subclass reports being shown when Robolectric sets it up and
 * hidden when it stops, to a listener registered beforehand.
 */
package com.netflix.mediaclient.ui

import android.os.Bundle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SdkBaseActivityTest {
    class ScreenActivity : SdkBaseActivity() {
        override val netflixActivityName = NetflixActivityStateManager.NetflixActivityName.SdkErrorActivity

        override fun onCreate(savedInstanceState: Bundle?) {
            // The theme is set before super.onCreate so that it is in place when the base class
            // creates the activity.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat)
            super.onCreate(savedInstanceState)
        }
    }

    @Test
    fun uiEventsHearAnSdkScreenShownAndHidden() {
        val heard = ArrayList<String>()
        com.netflix.nfgsdk.b.AuthFailureError().NetworkError(object : com.netflix.nfgsdk.b.AuthFailureError.JSONException {
            override fun NetworkError() {
                heard.add("visible")
            }

            override fun JSONException() {
                heard.add("hidden")
            }
        })

        val screen = Robolectric.buildActivity(ScreenActivity::class.java).setup()
        // setup() takes the activity through create, start and resume, and stop() through pause
        // and stop, so exactly one visible and then one hidden are expected.
        screen.stop()

        assertEquals(listOf("visible", "hidden"), heard)
    }
}
