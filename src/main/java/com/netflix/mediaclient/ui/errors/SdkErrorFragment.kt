/*
 * Reads the Status that newInstance wrote into the fragment arguments, then fills the message,
 * code and buttons from it. Every button calls the host activity, which must implement Listener or
 * the cast in onCreateView throws ClassCastException. The retry button calls onGoPlayStoreAndRetry
 * for NGP_ACCESS_APP_UPDATE_REQUIRED and onRetry for any other code.
 */
package com.netflix.mediaclient.ui.errors

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.util.StatusBundles
import com.netflix.mediaclient.util.StatusBundles.toBundle
import com.netflix.nfgsdk.R

/**
 * Shows a failed status: its message and code, a retry (or, when the game must be updated, a way
 * to the store) and a way out of the game.
 */
class SdkErrorFragment : Fragment() {
    interface Listener {
        fun onFinish()

        fun onKillApp(reason: String)

        fun onGoPlayStoreAndRetry()

        fun onRetry()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val status = StatusBundles.readStatus(requireArguments(), StatusCode.INTERNAL_ERROR.AuthFailureError())
        val code = status.NoConnectionError()
        val listener = requireActivity() as Listener
        val view = inflater.inflate(R.layout.sdk_error_fragment, container, false)
        ViewCompat.requireViewById<TextView>(view, R.id.error_message).text =
            status.JSONException()?.takeIf { status.Request() } ?: getString(messageFor(code))
        ViewCompat.requireViewById<TextView>(view, R.id.error_code).text = getString(R.string.error_code, code.AuthFailureError())
        ViewCompat.requireViewById<TextView>(view, R.id.error_retry).apply {
            if (code == StatusCode.NGP_ACCESS_APP_UPDATE_REQUIRED) {
                setText(R.string.label_update)
                setOnClickListener { listener.onGoPlayStoreAndRetry() }
            } else {
                setText(R.string.label_retry)
                setOnClickListener { listener.onRetry() }
            }
        }
        // The reason names the code, e.g. "error NO_CONNECTIVITY" for that code.
        ViewCompat.requireViewById<TextView>(view, R.id.error_exit).setOnClickListener { listener.onKillApp("error ${code.name}") }
        return view
    }

    /**
     * Only three codes have their own string; any other code, including INTERNAL_ERROR, gets
     * error_generic.
     */
    private fun messageFor(code: StatusCode): Int = when (code) {
        StatusCode.NO_CONNECTIVITY -> R.string.error_no_connection
        StatusCode.OFFLINE_TOKEN_EXPIRED -> R.string.error_offline_token_expired
        StatusCode.NGP_ACCESS_APP_UPDATE_REQUIRED -> R.string.error_app_update_required
        else -> R.string.error_generic
    }

    companion object {
        /**
         * Keeping the status in the arguments lets the fragment rebuild its screen after the
         * system recreates it.
         */
        fun newInstance(status: Status): SdkErrorFragment = SdkErrorFragment().apply { arguments = status.toBundle() }
    }
}
