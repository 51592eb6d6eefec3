/*
 * Checks that the user saved by one user manager is loaded by a new one built on the same context,
 * including the activated profile and its PIN, until Request() clears it.
 */
package com.netflix.mediaclient.service.user

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.webclient.model.leafs.game.Profile
import com.netflix.nfgsdk.internal.PlatformClientContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UserManagerTest {
    private val clientContext = object : PlatformClientContext {
        override fun getGson() = Gson()
        override fun ParseError() = RuntimeEnvironment.getApplication()
        override fun values() = "unique"
        override fun getStartTimeMillis() = 0L
        override fun valueOf() = null
    }

    /** A user manager that loads what an earlier one saved. */
    private fun users() = Logger(clientContext, Handler(Looper.getMainLooper()), NetflixPlatform(clientContext, emptyList()).ParseError())
        .apply { NetworkError() }

    @Test
    fun theSignedInUserOutlivesTheManagerUntilReset() {
        val first = users()
        first.setAccount("P-ADA", listOf(Profile("P-ADA", "Ada"), Profile("P-BYRON", "Byron", pinLocked = true)))
        // Before any profile is activated, the state asks for a profile to be selected.
        assertEquals(UserAgent.UserState.SignedInForceSelectProfile, first.ServerError())
        // Activates the locked profile with gamer profile id g-1 and PIN 1815.
        first.NetworkError(Profile("P-BYRON", "Byron", pinLocked = true).activated("g-1", "log-1", "token"), "1815")

        val second = users()
        assertEquals(UserAgent.UserState.SignedIn, second.ServerError())
        // The second manager reads back the activated profile and its PIN.
        assertEquals("g-1", second.NoConnectionError()!!.getGamerProfileId())
        assertEquals("1815", second.JSONException(second.NoConnectionError()!!))

        second.Request()
        // Each users() call builds a new manager, so these checks show that nothing was left
        // saved.
        assertEquals(UserAgent.UserState.NotSignedIn, users().ServerError())
        assertNull(users().valueOf())
    }
}
