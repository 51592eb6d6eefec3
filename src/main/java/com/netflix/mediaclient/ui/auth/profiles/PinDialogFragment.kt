/*
 * Reads the profile GUID from its arguments, finds that profile in the activity-scoped
 * SdkAuthViewModel, and calls selectProfile once PIN_LENGTH characters are typed. The result comes
 * back through profileResult, which the parent ProfileGateFragment also observes. On a wrong PIN
 * this dialog clears the field for another try; on any other status it dismisses itself.
 */
package com.netflix.mediaclient.ui.auth.profiles

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelProvider
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.ui.auth.SdkAuthViewModel
import com.netflix.mediaclient.ui.auth.SdkAuthViewModelFactory
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.PinDialogBinding

/** Asks for a locked profile's PIN and switches to the profile once all its digits are typed. */
class PinDialogFragment : AppCompatDialogFragment() {
    /**
     * Null outside the view's lifetime; onDestroyView clears it so a late profileResult does
     * nothing.
     */
    private var binding: PinDialogBinding? = null
    private lateinit var viewModel: SdkAuthViewModel
    /**
     * Set when this dialog sends a PIN and cleared on the answer, so results this dialog did not
     * cause are ignored.
     */
    private var pinSubmitted = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = ViewModelProvider(requireActivity(), SdkAuthViewModelFactory())[SdkAuthViewModel::class.java]
        return PinDialogBinding.inflate(inflater, container).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding!!
        // Throws if no profile has the GUID passed to newInstance.
        val profile = viewModel.profiles().first { it.profileGuid == requireArguments().getString(ARG_PROFILE) }
        binding.pinInput.doAfterTextChanged { pin ->
            if (pin?.length == PIN_LENGTH) {
                binding.progressSpinner.visibility = View.VISIBLE
                // Disabling the field stops further typing from sending a second request while one
                // is pending.
                binding.pinInput.isEnabled = false
                pinSubmitted = true
                viewModel.selectProfile(profile, pin.toString())
            }
        }
        viewModel.profileResult.observe(viewLifecycleOwner) { if (pinSubmitted) it?.let(::onProfileResult) }
    }

    private fun onProfileResult(status: Status) {
        val binding = binding ?: return
        pinSubmitted = false
        binding.progressSpinner.visibility = View.GONE
        if (status.NoConnectionError() == StatusCode.PROFILE_SWITCH_WRONG_PIN) {
            binding.pinIcInputError.visibility = View.VISIBLE
            binding.pinMessage.setText(R.string.pin_incorrect)
            binding.pinInput.isEnabled = true
            // Clearing fires the text watcher with an empty text, which the length check ignores.
            binding.pinInput.text = null
        } else {
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        const val TAG = "PinDialogFragment_TAG"
        private const val ARG_PROFILE = "profileGuid"
        /**
         * Typing the fourth character submits; three or fewer send nothing.
         */
        private const val PIN_LENGTH = 4

        fun newInstance(profileGuid: String) = PinDialogFragment().apply {
            arguments = Bundle().apply { putString(ARG_PROFILE, profileGuid) }
        }
    }
}
