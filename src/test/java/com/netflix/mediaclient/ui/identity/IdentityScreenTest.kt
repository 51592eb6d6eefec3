/*
 * Reaches the handle screen the way a player does, by signing in, opening the SDK menu and
 * clicking its handle button, then builds IdentityActivity from the intent that click started.
 * Tests type a handle, press the create button and check the input layout's error, whether the
 * activity finishes, and the current player's handle.
 */
package com.netflix.mediaclient.ui.identity

import android.view.View
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.netflix.nfgsdk.R
import example.GameRun
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class IdentityScreenTest {
    private val run = GameRun()
    private val identity = run.game.sdk.netflixPlayerIdentity

    private var controller: ActivityController<IdentityActivity>? = null

    @After
    fun stop() {
        controller?.close()
        run.stop()
    }

    /** Opens the handle screen from the SDK menu, as the player does. */
    private fun openHandleScreen(): IdentityActivity {
        run.signIn()
        run.game.sdk.netflixSdk.showNetflixMenu(run.game, 0)
        run.idleUntil { true }
        shadowOf(run.app).latestPopupWindow.contentView.findViewById<View>(R.id.manage_game_handle_button)!!.performClick()
        // generateSequence takes started intents until the queue returns null, and last keeps the
        // final one for IdentityActivity, skipping other starts; it throws if there is none.
        val intent = generateSequence { shadowOf(run.app).nextStartedActivity }.last { it.component?.className == IdentityActivity::class.java.name }
        val screen = Robolectric.buildActivity(IdentityActivity::class.java, intent).setup().also { controller = it }.get()
        // Waits until the screen has filled the field with the player's current handle.
        run.idleUntil { screen.field.text.isNotEmpty() }
        return screen
    }

    private val IdentityActivity.field get() = findViewById<TextView>(R.id.handle_input_field)!!

    private fun submit(screen: IdentityActivity, handle: String) {
        screen.field.text = handle
        screen.findViewById<View>(R.id.handle_creation_button)!!.performClick()
    }

    @Test
    fun theHandleIsCheckedAndSet() {
        val screen = openHandleScreen()
        assertEquals("ada", screen.field.text.toString())
        submit(screen, "countess")
        run.idleUntil { identity.getCurrentPlayer()?.handle == "countess" }
        assertTrue(screen.isFinishing)
        assertEquals("countess", identity.getCurrentPlayer()?.handle)
    }

    @Test
    fun anEmptyOrTakenHandleIsRefusedWithItsReason() {
        val screen = openHandleScreen()
        val input = screen.findViewById<TextInputLayout>(R.id.handle_text_input_layout)!!
        // Two spaces count as empty and are refused at once, with no wait on the server.
        submit(screen, "  ")
        assertEquals(screen.getString(R.string.handle_empty), input.error)
        // A handle the server reports as taken comes back later as the layout's error text, while
        // the current handle stays as it was.
        submit(screen, "alan")
        run.idleUntil { input.error != null }
        assertEquals("alan is taken.", input.error)
        assertFalse(screen.isFinishing)
        assertEquals("ada", identity.getCurrentPlayer()?.handle)
    }
}
