/*
 * setProfiles rebuilds one selectable row per profile from the user agent, and select performs the
 * switch. Unlocked profiles go straight to selectProfile; locked ones go through an AlertDialog
 * holding the PIN layout. Every answer passes through callback, which posts it to this view before
 * onSwitched or the dialog sees it, and a wrong PIN keeps the dialog open for another try.
 */
package com.netflix.mediaclient.ui.menu

import android.app.AlertDialog
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.widget.doAfterTextChanged
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserAgentCallback
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.PinDialogBinding
import com.netflix.nfgsdk.databinding.ProfileItemAvatarBinding
import com.netflix.nfgsdk.databinding.ProfileItemHandleNameBinding

/** The menu's profiles, one row each; a tap switches to that profile, asking its PIN when it is locked. */
class ProfileSelectorView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    init {
        orientation = VERTICAL
    }

    fun setProfiles(userAgent: UserAgent, onSwitched: (Status) -> Unit) {
        // Clearing first lets the menu call this on each show without doubling the rows; a null
        // profile list leaves the view empty.
        removeAllViews()
        val current = userAgent.getCurrentProfileGuid()
        val inflater = LayoutInflater.from(context)
        userAgent.getAllProfiles()?.forEach { profile ->
            val row = LinearLayout(context)
            row.setBackgroundResource(R.drawable.profile_row)
            row.addView(ProfileItemAvatarBinding.inflate(inflater, row).root)
            val item = ProfileItemHandleNameBinding.inflate(inflater, row)
            item.name.text = profile.getProfileName()
            item.handleName.text = profile.getFullHandle()
            item.handleNameContainer.visibility = if (profile.getFullHandle().isNullOrEmpty()) GONE else VISIBLE
            item.profileIconLock.visibility = if (profile.isProfilePinLocked()) VISIBLE else GONE
            row.addView(item.root)
            // The current profile's row is marked selected and gets no click listener, so tapping
            // it does nothing.
            row.isSelected = profile.getProfileGuid() == current
            if (!row.isSelected) {
                row.setOnClickListener { select(userAgent, profile, onSwitched) }
            }
            addView(row)
        }
    }

    private fun select(userAgent: UserAgent, profile: UserProfile, onSwitched: (Status) -> Unit) {
        if (!profile.isProfilePinLocked()) {
            userAgent.selectProfile(profile.getProfileGuid(), null, callback { status, _ -> onSwitched(status) })
            return
        }
        val pin = PinDialogBinding.inflate(LayoutInflater.from(context), null)
        pin.pinMessage.setText(R.string.pin_message)
        pin.progressSpinner.visibility = GONE
        pin.pinIcInputError.visibility = GONE
        // The dialog is dismissed only when an answer other than a wrong PIN arrives.
        val dialog = AlertDialog.Builder(context).setView(pin.root).show()
        pin.pinInput.doAfterTextChanged { typed ->
            if (typed?.length != PIN_LENGTH) return@doAfterTextChanged
            pin.progressSpinner.visibility = VISIBLE
            // Disabling the field keeps typing from sending a second request while one is pending.
            pin.pinInput.isEnabled = false
            userAgent.selectProfile(profile.getProfileGuid(), typed.toString(), callback { status, _ ->
                pin.progressSpinner.visibility = GONE
                if (status.NoConnectionError() == StatusCode.PROFILE_SWITCH_WRONG_PIN) {
                    pin.pinIcInputError.visibility = VISIBLE
                    pin.pinMessage.setText(R.string.pin_incorrect)
                    pin.pinInput.isEnabled = true
                    pin.pinInput.text = null
                } else {
                    dialog.dismiss()
                    onSwitched(status)
                }
            })
        }
    }

    /**
     * The answer arrives through onLogoutComplete, which posts done to this view so it runs on the
     * main thread.
     */
    private fun callback(done: (Status, String?) -> Unit) = object : UserAgentCallback {
        override fun onLogoutComplete(status: Status, message: String?) {
            post { done(status, message) }
        }
    }

    private companion object {
        /**
         * Matches the PIN_LENGTH of PinDialogFragment.
         */
        const val PIN_LENGTH = 4
    }
}
