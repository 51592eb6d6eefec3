/*
 * Each test signs the player in, registers an event receiver that records user state changes,
 * opens the menu through the SDK and takes the latest popup window Robolectric saw as the menu.
 * Tests then click entries in that popup and check the started intents, the PIN dialog, the
 * popup's visibility and the recorded changes.
 */
package com.netflix.mediaclient.ui.game

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.TextView
import com.netflix.android.api.events.NetflixSdkEventHandler
import com.netflix.android.api.netflixsdk.NetflixSdkState
import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent
import com.netflix.mediaclient.ui.identity.IdentityActivity
import com.netflix.mediaclient.util.WebSupport
import com.netflix.nfgsdk.R
import example.GameRun
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** The SDK menu that the game opens through the SDK, with the entries it has for a signed-in player. */
@RunWith(RobolectricTestRunner::class)
class SdkMenuTest {
    private val run = GameRun()
    private val sdk = run.game.sdk.netflixSdk

    @After
    fun stop() = run.stop()

    private val states = ArrayList<String>()

    private fun openMenu(): PopupWindow {
        run.signIn()
        // Registered after signIn, so the sign-in change is not recorded and states holds only
        // changes made from the menu.
        run.game.sdk.registerEventReceiver(object : NetflixSdkEventHandler {
            override fun onUserStateChange(sdkState: NetflixSdkState) {
                // Recorded as the previous and current player ids, with null where there is no
                // profile.
                states.add("${sdkState.previousProfile?.playerId} -> ${sdkState.currentProfile?.playerId}")
            }
            override fun onNetflixUiVisible() {}
            override fun onNetflixUiHidden() {}
        })
        sdk.showNetflixMenu(run.game, 0)
        return shadowOf(run.app).latestPopupWindow
    }

    /**
     * Follows the user agent's chain to DeviceAuthAgent's ESN provider for the value the menu
     * should print; each !! fails the test if a step returns null.
     */
    private fun esn() = run.userAgent.a_()!!.AuthFailureError(DeviceAuthAgent::class.java)!!.getEsnProvider()!!.`Request$ResourceLocationType`()

    /**
     * Looks the id up in the popup's content view, and !! fails the test at once when the menu
     * lacks it.
     */
    private fun <T : View> PopupWindow.view(id: Int): T = contentView.findViewById(id)!!

    @Test
    fun menuShowsTheSignedInEntriesAndHides() {
        val menu = openMenu()
        assertTrue(menu.isShowing)
        val rows = menu.view<ViewGroup>(R.id.profile_selector)
        assertEquals(listOf("Ada", "Byron", "Kids"), (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.name)!!.text.toString() })
        // The first row is the signed-in profile, so it is the selected one.
        assertTrue(rows.getChildAt(0).isSelected)
        assertEquals(listOf(View.GONE, View.GONE), listOf(R.id.help_settings, R.id.community_guidelines_settings).map { menu.view<View>(it).visibility })
        menu.view<View>(R.id.account_settings).performClick()
        // The account entry sends an ACTION_VIEW intent for WebSupport.accountLiteUrl, started
        // from the game activity.
        val account = shadowOf(run.game).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to WebSupport.accountLiteUrl(run.game), account.action to account.dataString)
        assertEquals(run.game.getString(R.string.menu_esn, esn()), menu.view<TextView>(R.id.deviceEsn).text.toString())
        menu.view<View>(R.id.manage_game_handle_button).performClick()
        assertEquals(IdentityActivity::class.java.name, shadowOf(run.game).nextStartedActivity.component!!.className)

        sdk.hideNetflixMenu(run.game)
        assertFalse(menu.isShowing)
    }

    @Test
    fun tappingAnotherProfileSwitchesToItAndClosesTheMenu() {
        val menu = openMenu()
        // Row 2 is the third, unlocked profile, so picking it switches without a PIN.
        menu.view<ViewGroup>(R.id.profile_selector).getChildAt(2).performClick()
        run.idleUntil { !menu.isShowing }
        assertEquals(listOf("player-P-ADA -> player-P-KIDS"), states)
    }

    @Test
    fun aLockedProfileAsksItsPinAndMarksAWrongOne() {
        val menu = openMenu()
        // Row 1 is the locked profile; here the PIN prompt is an AlertDialog, found through
        // ShadowAlertDialog.
        menu.view<ViewGroup>(R.id.profile_selector).getChildAt(1).performClick()
        val pin = ShadowAlertDialog.getLatestAlertDialog()
        pin.findViewById<EditText>(R.id.pin_input)!!.setText("0000")
        run.idleUntil { pin.findViewById<View>(R.id.pin_ic_input_error)!!.visibility == View.VISIBLE }
        // A wrong PIN keeps both the PIN dialog and the menu open.
        assertTrue(pin.isShowing && menu.isShowing)
        pin.findViewById<EditText>(R.id.pin_input)!!.setText("1815")
        run.idleUntil { !menu.isShowing }
        assertFalse(pin.isShowing)
        assertEquals(listOf("player-P-ADA -> player-P-BYRON"), states)
    }

    @Test
    fun signOutSignsThePlayerOutAndClosesTheMenu() {
        val menu = openMenu()
        menu.view<View>(R.id.signOutSetting).performClick()
        run.idleUntil { !menu.isShowing }
        assertEquals(listOf("player-P-ADA -> null"), states)
    }
}
