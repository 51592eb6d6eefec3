package com.netflix.nfgsdk.internal.j

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.widget.TextView
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.ui.errors.SdkErrorActivity
import com.netflix.nfgsdk.R
import example.GameRun
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.util.Base64

/**
 * The game's checkUserAuth behind the licence checks: online the server refuses the access check,
 * offline the offline token check refuses; each refusal ends on the SDK's error screen.
 */
@RunWith(RobolectricTestRunner::class)
class AccessCheckTest {
    private lateinit var run: GameRun
    private val screens = ArrayList<ActivityController<SdkErrorActivity>>()

    @After
    fun stop() {
        screens.forEach { it.close() }
        run.stop()
    }

    /** Idles until the SDK starts its error screen (passing over the other screens it starts) and opens it. */
    private fun errorScreen(): SdkErrorActivity {
        var started: Intent? = null
        run.idleUntil {
            started = shadowOf(run.app).nextStartedActivity
            started?.component?.className == SdkErrorActivity::class.java.name
        }
        return Robolectric.buildActivity(SdkErrorActivity::class.java, requireNotNull(started) { "no error screen" }).setup().also { screens += it }.get()
    }

    private fun SdkErrorActivity.code() = requireViewById<TextView>(R.id.error_code).text.toString()

    private fun SdkErrorActivity.message() = requireViewById<TextView>(R.id.error_message).text.toString()

    private fun codeText(code: StatusCode) = run.app.getString(R.string.error_code, code.AuthFailureError())

    private fun checkUserAuth() = run.game.sdk.netflixSdk.checkUserAuth(run.game)

    @Test
    fun refusedAccessCheckEndsOnTheErrorScreenWithTheServersMessage() {
        run = GameRun()
        run.signIn()
        errorScreen() // the check that follows the profile selection

        checkUserAuth()
        val screen = errorScreen()

        assertEquals(codeText(StatusCode.USER_SIGNIN_FAILURE_INELIGIBLE), screen.code())
        assertEquals("This account has no access to this game.", screen.message())
        assertEquals(1, run.game.received.count { it.startsWith("onUserStateChange") })
    }

    @Test
    fun offlineCheckRefusesASignedOutPlayerAndAnExpiredToken() {
        // An offline token that expired at 1970-01-01T00:00:01Z, saved where the game session reads it when it starts.
        val payload = Base64.getUrlEncoder().withoutPadding().encodeToString("{\"exp\":1}".toByteArray())
        OfflineToken().save(RuntimeEnvironment.getApplication(), "e30.$payload.")
        run = GameRun()
        val manager = run.app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = shadowOf(manager)
        val connected = manager.activeNetworkInfo

        network.setActiveNetworkInfo(null)
        checkUserAuth()
        val signedOut = errorScreen()
        assertEquals(codeText(StatusCode.NO_CONNECTIVITY), signedOut.code())
        assertEquals(run.app.getString(R.string.error_no_connection), signedOut.message())

        network.setActiveNetworkInfo(connected)
        run.signIn()
        errorScreen() // the online check that follows the profile selection
        run.server.stop()
        network.setActiveNetworkInfo(null)
        checkUserAuth()
        val expired = errorScreen()
        assertEquals(codeText(StatusCode.OFFLINE_TOKEN_EXPIRED), expired.code())
        assertEquals(run.app.getString(R.string.error_offline_token_expired), expired.message())
        assertEquals(1, run.game.received.count { it.startsWith("onUserStateChange") })
    }
}
