/*
 * Builds one tile per profile from the activity-scoped SdkAuthViewModel. A tap goes straight to
 * selectProfile, or to PinDialogFragment when the profile is PIN-locked. Both paths end in
 * profileResult, which this fragment observes. When status.AuthFailureError() is true it shows
 * WelcomeDialogFragment; a wrong PIN is left to the PIN dialog; every other status opens
 * SdkErrorActivity.
 */
package com.netflix.mediaclient.ui.auth.profiles

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.auth.SdkAuthViewModel
import com.netflix.mediaclient.ui.auth.SdkAuthViewModelFactory
import com.netflix.mediaclient.ui.auth.observeNew
import com.netflix.mediaclient.ui.auth.welcome.WelcomeDialogFragment
import com.netflix.mediaclient.ui.errors.SdkErrorActivity
import com.netflix.mediaclient.util.StatusBundles.toBundle
import com.netflix.nfgsdk.databinding.ProfileViewBinding
import com.netflix.nfgsdk.databinding.ProfilesGateBinding

/** Lists the account's profiles; a pick switches to it, through the PIN dialog when it is locked. */
class ProfileGateFragment : Fragment() {
    private lateinit var viewModel: SdkAuthViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = ViewModelProvider(requireActivity(), SdkAuthViewModelFactory())[SdkAuthViewModel::class.java]
        val binding = ProfilesGateBinding.inflate(inflater, container)
        // Each tile must be a child of constraintLayoutRoot and have a unique id before
        // profilesFlow can reference it, so ids are generated and the tiles added before the ids
        // are collected.
        binding.profilesFlow.referencedIds = viewModel.profiles().map { profile ->
            val tile = ProfileViewBinding.inflate(inflater)
            tile.profileName.text = profile.profileName
            tile.avatarPinLock.visibility = if (profile.isProfilePinLocked) View.VISIBLE else View.GONE
            tile.profileHandle.text = profile.fullHandle
            // The handle row is hidden only when the handle is null; an empty handle still shows
            // it.
            tile.profileHandleContainer.visibility = if (profile.fullHandle == null) View.GONE else View.VISIBLE
            tile.root.id = View.generateViewId()
            tile.root.setOnClickListener { onProfileClick(profile) }
            binding.constraintLayoutRoot.addView(tile.root)
            tile.root.id
        }.toIntArray()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observed with the view's lifecycle owner so the callback stops with the view.
        viewModel.profileResult.observeNew(viewLifecycleOwner, ::onProfileResult)
    }

    private fun onProfileClick(profile: UserProfile) {
        if (profile.isProfilePinLocked) {
            PinDialogFragment.newInstance(profile.profileGuid).show(childFragmentManager, PinDialogFragment.TAG)
        } else {
            viewModel.selectProfile(profile, null)
        }
    }

    private fun onProfileResult(status: Status) {
        if (status.AuthFailureError()) {
            WelcomeDialogFragment().show(parentFragmentManager, WelcomeDialogFragment.TAG)
        } else if (status.NoConnectionError() != StatusCode.PROFILE_SWITCH_WRONG_PIN) {
            SdkErrorActivity.startSdkErrorActivity(requireContext(), status.toBundle())
        }
    }
}
