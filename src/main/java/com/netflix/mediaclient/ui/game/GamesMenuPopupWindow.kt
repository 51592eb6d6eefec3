/*
 * Builds the menu once per instance in a full-screen, focusable PopupWindow. The links, handle
 * button and app version are set in init and do not change between shows. show fills the parts
 * that depend on the user agent and displays the popup over the activity's decor view, and dismiss
 * closes it. The companion keeps the instance last shown so reset can close it, and both showing
 * and dismissing update UiVisibilityManager.
 */
package com.netflix.mediaclient.ui.game

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ContextThemeWrapper
import android.widget.PopupWindow
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserAgentCallback
import com.netflix.mediaclient.ui.UiVisibilityManager
import com.netflix.mediaclient.util.WebSupport
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.MenuFragmentBinding

/** The SDK menu over the game's activity: profiles, handle, links, sign out and device info. */
class GamesMenuPopupWindow(activity: Activity) {
    /**
     * Wrapping the activity in Theme_NetflixSdk gives the menu's views the SDK theme whatever
     * theme the host activity uses.
     */
    private val binding = MenuFragmentBinding.inflate(
        LayoutInflater.from(ContextThemeWrapper(activity, R.style.Theme_NetflixSdk)), null
    )
    private val window = PopupWindow(binding.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true)

    init {
        window.setOnDismissListener {
            // The identity check keeps a newer menu registered when an older one is dismissed.
            if (shown === this) shown = null
            UiVisibilityManager.setUiVisible(false)
        }
        binding.closeButton.setOnClickListener { dismiss() }
        binding.manageGameHandleButton.setOnClickListener { activity.startActivity(Intent().setClassName(activity, HANDLE_SCREEN)) }
        link(activity, binding.accountSettings, WebSupport.accountLiteUrl(activity))
        link(activity, binding.helpSettings, activity.getString(R.string.menu_help_url))
        link(activity, binding.communityGuidelinesSettings, activity.getString(R.string.menu_community_guidelines_url))
        binding.aboutDevice.gameAppVersion.text = activity.getString(
            R.string.menu_game_app_version,
            activity.packageManager.getPackageInfo(activity.packageName, 0).versionName
        )
    }

    fun show(userAgent: UserAgent?, activity: Activity, location: Int) {
        Log.NetworkError(TAG, "show location=$location")
        if (userAgent != null) {
            // Null when the user agent is not that type or any call in the chain returns null.
            val esn = (userAgent as? com.netflix.mediaclient.service.AuthFailureError)?.a_()
                ?.AuthFailureError(DeviceAuthAgent::class.java)?.getEsnProvider()?.`Request$ResourceLocationType`()
            binding.aboutDevice.deviceEsn.text = activity.getString(R.string.menu_esn, esn)
            // The profile list is rebuilt on each show, and the menu closes when a switch reports
            // status.AuthFailureError() as true.
            binding.profileSelector.setProfiles(userAgent) { status ->
                if (status.AuthFailureError()) dismiss()
            }
            binding.signOutSetting.setOnClickListener {
                userAgent.logoutUser(object : UserAgentCallback {
                    override fun onLogoutComplete(status: Status, message: String?) {
                        // Posted to the root view so the popup is dismissed on the main thread
                        // whatever thread the callback uses.
                        binding.root.post { dismiss() }
                    }
                })
            }
        }
        // A second show while the menu is open only refreshes its contents instead of showing it
        // again.
        if (!window.isShowing) {
            window.showAtLocation(activity.window.decorView, Gravity.CENTER, 0, 0)
            UiVisibilityManager.setUiVisible(true)
        }
        shown = this
    }

    fun dismiss() {
        window.dismiss()
    }

    /**
     * Hides the button when the address is empty; otherwise a tap opens the address with
     * ACTION_VIEW.
     */
    private fun link(activity: Activity, button: View, address: String) {
        button.visibility = if (address.isEmpty()) View.GONE else View.VISIBLE
        button.setOnClickListener { activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(address))) }
    }

    companion object {
        private const val TAG = "nf_gamesMenu"
        private const val HANDLE_SCREEN = "com.netflix.mediaclient.ui.identity.IdentityActivity"
        private var shown: GamesMenuPopupWindow? = null

        /** Closes the menu left open by a user who has logged out. */
        fun reset() {
            shown?.dismiss()
        }
    }
}
