/*
 * Shows the active profile and takes a trimmed handle. On submit it runs checkHandleAvailability
 * and then setHandle on a main-thread scope, and finishes the activity when both report Ok. The
 * repository is a field, so another IdentityRepository can be set before the view is built. The
 * scope is created with each view and cancelled with it, so pending requests stop when the view
 * goes.
 */
package com.netflix.mediaclient.ui.identity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.IdentityFragmentBinding
import com.netflix.nfgsdk.internal.playeridentity.NoConnectionError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/** The handle screen: the player types a handle, it is checked for availability, then set. */
class IdentityFragment : Fragment() {
    internal var repository: IdentityRepository = IdentityRepositoryImpl()
    private var binding: IdentityFragmentBinding? = null
    /**
     * Replaced in onCreateView because onDestroyView cancels it, and a cancelled scope cannot run
     * new coroutines.
     */
    private var scope = CoroutineScope(Dispatchers.Main)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = IdentityFragmentBinding.inflate(inflater, container)
        this.binding = binding
        scope = CoroutineScope(Dispatchers.Main)
        binding.loadingIndicator.visibility = View.GONE
        binding.handleToolbar.setTitle(R.string.label_handle)
        binding.handleToolbar.setNavigationOnClickListener { requireActivity().finish() }
        binding.handleDesc.setText(R.string.handle_desc)
        binding.handleInputField.doAfterTextChanged {
            binding.handleTextCounter.text = (it?.length ?: 0).toString()
            binding.handleTextInputLayout.error = null
        }
        // The fields are set through post on the root view so they change on the main thread,
        // whichever thread calls back.
        repository.getProfilesList { _, _, active ->
            binding.root.post {
                binding.profileAvatar.profileName.text = active?.getProfileName()
                binding.profileAvatar.profileHandle.text = active?.getFullHandle()
                binding.handleInputField.setText(active?.getFullHandle())
            }
        }
        binding.handleCreationButton.setOnClickListener { submit(binding.handleInputField.text?.toString().orEmpty().trim()) }
        return binding.root
    }

    private fun submit(handle: String) {
        val binding = binding ?: return
        // An empty or all-blank handle is rejected here without a request, since the text was
        // trimmed before this call.
        if (handle.isEmpty()) {
            binding.handleTextInputLayout.error = getString(R.string.handle_empty)
            return
        }
        binding.loadingIndicator.visibility = View.VISIBLE
        binding.handleCreationButton.isEnabled = false
        scope.launch {
            val available = repository.checkHandleAvailability(handle)
            // setHandle runs only when the handle is available; otherwise the availability status
            // is kept, so the first non-Ok status ends the flow.
            val status = if (available.status == NoConnectionError.Ok) repository.setHandle(handle).status else available.status
            binding.loadingIndicator.visibility = View.GONE
            binding.handleCreationButton.isEnabled = true
            if (status == NoConnectionError.Ok) {
                requireActivity().finish()
            } else {
                // The message comes from the availability result's alert when present, otherwise
                // from handle_error with the status name.
                binding.handleTextInputLayout.error = available.alert?.message?.localizedStringFields?.value ?: getString(R.string.handle_error, status.name)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        scope.cancel()
        binding = null
    }
}
