/*
 * Inflates the interstitial social card layout through view binding and keeps the binding only
 * while the fragment's view exists: onCreateView sets it and onDestroyView clears it.
 */
package com.netflix.mediaclient.ui.identity.interstitial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.netflix.nfgsdk.databinding.InterstitialSocialCardBinding

/**
 * Fragment for the interstitial social card UI.
 */
class InterstitialSocialCardFragment : Fragment() {
    private var binding: InterstitialSocialCardBinding? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = InterstitialSocialCardBinding.inflate(inflater, container)
        this.binding = binding

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so dropping the binding here stops it from holding on
        // to the destroyed view hierarchy.
        binding = null
    }
    companion object {
        val TAG = "InterstitialSocialCardFragment_TAG"
    }
}
