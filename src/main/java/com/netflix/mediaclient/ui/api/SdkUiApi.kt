/*
 * The calls that open the SDK's screens: error screens take the status to show, the profile gate
 * takes its reason, and the menu gets the user agent, the host activity and a location.
 */
package com.netflix.mediaclient.ui.api

import android.app.Activity
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgent

/** The SDK's screens, as the platform and the auth checks open them. */
interface SdkUiApi {
    fun onGameLimitExceeded(status: Status)

    fun onOfflineTokenExpired(status: Status)

    fun showProfileGate(reason: ProfileGateReason)

    fun showLoginPasswordUi()

    fun onSdkInitFailed(status: Status)

    fun onNpgCheckAccessUnknownAction(status: Status)

    fun onAppUpdateRequired()

    fun launchErrorActivityForStatus(status: Status)

    fun createMenuView(userAgent: UserAgent?, activity: Activity, location: Int)

    fun hideNetflixMenu()
}
