/*
 * Turns SDK callbacks into screens. Every error callback leads to launchErrorActivityForStatus,
 * which packs the Status into a Bundle and starts SdkErrorActivity. The profile gate and login
 * calls start SdkAuthActivity instead. All activity launches use one Context, taken from
 * gameAppContext at construction. The games menu popup is the only mutable state: it is created on
 * the first createMenuView, reused after that, and dropped by hideNetflixMenu.
 */
package com.netflix.mediaclient.ui.impl

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Statuses
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.netflix.mediaclient.ui.api.SdkUiApi
import com.netflix.mediaclient.ui.auth.SdkAuthActivity
import com.netflix.mediaclient.ui.errors.SdkErrorActivity
import com.netflix.mediaclient.ui.game.GamesMenuPopupWindow
import com.netflix.mediaclient.util.StatusBundles
import com.netflix.nfgsdk.internal.GameAppContext

class SdkUiImpl(

    val gameAppContext: GameAppContext
) :
    SdkUiApi {

    /**
     * Fixed at construction, so activity launches use only this context and never the caller's
     * Activity.
     */
    private val context: Context = gameAppContext.ParseError()
    private var popupWindow: GamesMenuPopupWindow? = null

    /**
     * Callback invoked when the game limit has been exceeded
     */
    override fun onGameLimitExceeded(status: Status) {
        Log.NoConnectionError("sdkUiImpl", "onGameLimitExceeded")
        // This method and onOfflineTokenExpired both pass their status unchanged to the shared
        // error path.
        launchErrorActivityForStatus(status)
    }

    /**
     * Callback invoked when the offline token expired
     */
    override fun onOfflineTokenExpired(status: Status) {
        launchErrorActivityForStatus(status)
    }

    /**
     * Starts the auth activity with a profile gate
     */
    override fun showProfileGate(reason: ProfileGateReason) {
        Log.NetworkError("sdkUiImpl", "Show profile gate")
        SdkAuthActivity.startSdkAuthActivityForProfileGate(context, reason)
    }

    override fun showLoginPasswordUi() {
        SdkAuthActivity.startSdkAuthActivity(context)
    }

    override fun onSdkInitFailed(status: Status) {
        Log.ParseError("sdkUiImpl","onSdkInitFailed $status")
        launchErrorActivityForStatus(status)
    }

    override fun onNpgCheckAccessUnknownAction(status: Status) {
        Log.ParseError("sdkUiImpl","onNpgCheckAccessUnknownAction $status")
        launchErrorActivityForStatus(status)
    }

    /**
     * Shows the error screen when an app update is required
     */
    override fun onAppUpdateRequired() {
        Log.ParseError("sdkUiImpl","onAppUpdateRequired")
        // This callback carries no status, so the fixed Statuses.isDisabled status is used.
        launchErrorActivityForStatus(Statuses.isDisabled)
    }

    override fun launchErrorActivityForStatus(status: Status) {
        Log.ParseError("sdkUiImpl","launchErrorActivityForStatus $status")
        val bundle = Bundle()
        // The status reaches SdkErrorActivity only through this bundle, written by StatusBundles.
        StatusBundles.writeStatus(status, bundle)
        SdkErrorActivity.startSdkErrorActivity(context, bundle)
    }

    override fun createMenuView(userAgent: UserAgent?, activity: Activity, location: Int) {
        // The popup is built with the first Activity passed in. Later calls reuse it even when
        // they pass a different activity, which then reaches only show.
        if (popupWindow == null) {
            popupWindow = GamesMenuPopupWindow(activity)
        }
        popupWindow?.show(userAgent, activity, location)
    }

    override fun hideNetflixMenu() {
        Log.ParseError("sdkUiImpl","hideNetflixMenu popupWindow dismiss")
        // Dismissing and then clearing the field means the next createMenuView builds a new popup
        // for whatever activity it receives.
        popupWindow?.dismiss()
        popupWindow = null
    }


    companion object {

    }
}
