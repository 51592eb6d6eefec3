/*
 * Checks that logging an Intent whose URI ends in an incomplete percent escape does not throw.
 */
package com.netflix.mediaclient

import android.content.Intent
import android.net.Uri
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LogTest {
    @Test
    fun anIntentWhoseUriHasABrokenEscapeIsLoggedWithoutThrowing() {
        Log.JSONException("nf_test", "deeplink", Intent(Intent.ACTION_VIEW, Uri.parse("game://open?level=100%")))
    }
}
