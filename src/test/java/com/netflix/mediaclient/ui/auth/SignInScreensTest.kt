/*
 * Each test waits for the game run to start SdkAuthActivity, builds that activity from the started
 * intent and waits for the login fragment. It then types into fields and clicks views, idling the
 * run until a fragment, dialog, view state or log line shows the result. The GameRun and the
 * activity controller are shared by every helper, set up before each test and closed after it, and
 * helpers find screens by fragment type or tag.
 */
package com.netflix.mediaclient.ui.auth

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.ui.auth.login.LoginFragment
import com.netflix.mediaclient.ui.auth.profiles.PinDialogFragment
import com.netflix.mediaclient.ui.auth.profiles.ProfileGateFragment
import com.netflix.mediaclient.ui.auth.welcome.WelcomeDialogFragment
import com.netflix.mediaclient.ui.errors.SdkErrorActivity
import com.netflix.nfgsdk.R
import example.GameRun
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLog

/**
 * Sign-in through the SDK's own screens: the example game's checkUserAuth opens SdkAuthActivity with
 * the login screen, and the player goes on through the profile gate and the PIN dialog against the
 * stand-in server, with the user agent that the platform started.
 */
@RunWith(RobolectricTestRunner::class)
class SignInScreensTest {
    private lateinit var run: GameRun
    private lateinit var screens: ActivityController<SdkAuthActivity>
    /**
     * A getter rather than a stored value, so that after screens.recreate() it returns the new
     * activity instance.
     */
    private val host get() = screens.get()

    @Before
    fun openLogin() {
        run = GameRun()
        // peekNextStartedActivity leaves the intent queued, and the next line takes it with
        // nextStartedActivity, so later checks see only activities started after this one.
        run.idleUntil { shadowOf(run.app).peekNextStartedActivity() != null }
        screens = Robolectric.buildActivity(SdkAuthActivity::class.java, shadowOf(run.app).nextStartedActivity).setup()
        run.idleUntil { screen<LoginFragment>() != null }
    }

    @After
    fun stop() {
        screens.close()
        run.stop()
    }

    /**
     * Looks only at the activity's own fragments and returns null when none of type T is attached,
     * so a dialog held by a child fragment manager, like the PIN dialog, is not found here.
     */
    private inline fun <reified T : Fragment> screen() = host.supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull()

    /**
     * Fills both fields, presses the login button and idles until done holds, so each caller
     * decides what ends the wait: the profile gate, an inline error, a started activity, or a
     * condition already true.
     */
    private fun signIn(email: String, password: String, done: () -> Boolean) {
        host.requireViewById<EditText>(R.id.login_email).setText(email)
        host.requireViewById<EditText>(R.id.login_password).setText(password)
        host.requireViewById<View>(R.id.login_action_btn).performClick()
        run.idleUntil(done)
    }

    private fun signIn() = signIn("ada@example.com", "lovelace") { screen<ProfileGateFragment>() != null }

    /**
     * Walks the gate's view tree depth first and collects each profile_name label, so the list
     * follows the order of the tiles in the layout.
     */
    private fun profileTiles(): List<TextView> {
        val names = ArrayList<TextView>()
        fun walk(v: View) {
            if (v.id == R.id.profile_name) names.add(v as TextView)
            if (v is ViewGroup) (0 until v.childCount).forEach { walk(v.getChildAt(it)) }
        }
        walk(screen<ProfileGateFragment>()!!.requireView())
        return names
    }

    /**
     * Clicks the label's parent view rather than the label; first throws NoSuchElementException
     * when no tile shows that name.
     */
    private fun pick(name: String) = (profileTiles().first { it.text == name }.parent as View).performClick()

    private fun welcome() = host.supportFragmentManager.findFragmentByTag(WelcomeDialogFragment.TAG) as DialogFragment?

    @Test
    fun accountSignsInAndTheGateListsItsProfiles() {
        signIn()

        assertEquals(listOf("Ada", "Byron", "Kids"), profileTiles().map { it.text.toString() })
    }

    @Test
    fun unlockedProfileIsSelectedAndTheGameHearsOfIt() {
        signIn()
        pick("Ada")
        run.idleUntil { welcome() != null }

        assertEquals("P-ADA", run.userAgent.getCurrentProfileGuid())
        // Exactly one user state change has reached the game by the time the profile is picked.
        assertEquals(1, run.game.received.count { it.startsWith("onUserStateChange") })
        welcome()!!.requireView().requireViewById<View>(R.id.welcome_cta).performClick()
        run.idleUntil { host.isFinishing }
        assertTrue(host.isFinishing)

        // Signed in, the game's check goes through the access check, which the server refuses: no new state.
        ShadowLog.reset()
        run.game.sdk.netflixSdk.checkUserAuth(run.game)
        run.idleUntil { ShadowLog.getLogsForTag("nf_gameSession").any { "NEEDS_SIGNUP" in it.msg } }
        assertTrue(ShadowLog.getLogsForTag("nf_gameSession").any { "NEEDS_SIGNUP" in it.msg })
        // Still one, because the refused access check added no user state change.
        assertEquals(1, run.game.received.count { it.startsWith("onUserStateChange") })
    }

    @Test
    fun lockedProfileAsksForItsPin() {
        signIn()
        pick("Byron")
        // The PIN dialog belongs to the gate's child fragment manager, not to the activity's.
        run.idleUntil { screen<ProfileGateFragment>()!!.childFragmentManager.findFragmentByTag(PinDialogFragment.TAG) != null }
        val gate = screen<ProfileGateFragment>()!!
        val pinView = (gate.childFragmentManager.findFragmentByTag(PinDialogFragment.TAG) as DialogFragment).requireView()
        val message = pinView.requireViewById<TextView>(R.id.pin_message)

        // No button is pressed, because entering the digits is enough for the dialog to check
        // them.
        pinView.requireViewById<EditText>(R.id.pin_input).setText("9999")
        run.idleUntil { pinView.requireViewById<View>(R.id.pin_ic_input_error).visibility == View.VISIBLE }
        assertEquals(host.getString(R.string.pin_incorrect), message.text.toString())
        assertEquals(View.VISIBLE, pinView.requireViewById<View>(R.id.pin_ic_input_error).visibility)

        pinView.requireViewById<EditText>(R.id.pin_input).setText("1815")
        run.idleUntil { welcome() != null }
        assertNull(gate.childFragmentManager.findFragmentByTag(PinDialogFragment.TAG))
        assertEquals("P-BYRON", run.userAgent.getCurrentProfileGuid())
    }

    @Test
    fun wrongPasswordShowsTheServersError() {
        // Fetched before signing in because the done condition polls its visibility.
        val error = host.requireViewById<TextView>(R.id.password_inline_error)
        signIn("ada@example.com", "wrong") { error.visibility == View.VISIBLE }

        assertEquals(host.getString(R.string.login_failed), error.text.toString())
        assertNull(screen<ProfileGateFragment>())
    }

    @Test
    fun emptyEmailIsStoppedByTheScreen() {
        // The empty email is refused by the screen itself, so there is no server answer to wait
        // for.
        signIn("", "lovelace") { true }

        assertEquals(host.getString(R.string.login_email_empty), host.requireViewById<TextView>(R.id.email_inline_error).text.toString())
        assertEquals(View.GONE, host.requireViewById<View>(R.id.login_status_group).visibility)
    }

    @Test
    fun failedStatusOpensTheErrorScreen() {
        // With the server stopped the login request fails, and the error screen shows the code of
        // NETWORK_ERROR.
        run.server.stop()
        signIn("ada@example.com", "lovelace") { shadowOf(run.app).peekNextStartedActivity() != null }

        // Taking the intent here empties the queue, so the assertNull after recreation means
        // nothing new was started.
        val started = shadowOf(run.app).nextStartedActivity
        assertEquals(SdkErrorActivity::class.java.name, started.component!!.className)
        val errorScreen = Robolectric.buildActivity(SdkErrorActivity::class.java, started).setup()
        val code = errorScreen.get().requireViewById<TextView>(R.id.error_code).text.toString()
        assertEquals(host.getString(R.string.error_code, StatusCode.NETWORK_ERROR.AuthFailureError()), code)
        assertEquals(host.getString(R.string.error_generic), errorScreen.get().requireViewById<TextView>(R.id.error_message).text.toString())
        errorScreen.close()

        // A rotation recreates the login screen, which does not open the error screen again.
        screens.recreate()
        run.idleUntil { screen<LoginFragment>() != null }
        assertNull(shadowOf(run.app).nextStartedActivity)
    }
}
