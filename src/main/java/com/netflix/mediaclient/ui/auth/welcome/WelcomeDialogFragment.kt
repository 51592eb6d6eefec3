/*
 * Shows a dialog with a transparent window whose view comes from an ExtLogger binding. A click on
 * its ParseError view calls handleWelcomeCta on the activity-scoped SdkAuthViewModel and then
 * dismisses the dialog. The binding is held from onCreateView until onDestroyView.
 */
package com.netflix.mediaclient.ui.auth.welcome

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.lifecycle.ViewModelProvider
import com.netflix.mediaclient.ui.auth.SdkAuthViewModel
import com.netflix.mediaclient.ui.auth.SdkAuthViewModelFactory
import com.netflix.nfgsdk.databinding.ExtLogger

class WelcomeDialogFragment: AppCompatDialogFragment() {

  private var binding: ExtLogger? = null
  private var viewModel: SdkAuthViewModel? = null

  override fun onCreateView(
      inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
  ): View {
    binding = ExtLogger.NetworkError(inflater, container)

    // Use transparent background for Window.
    dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

    activity?.run {
      // Scoped to the host activity, so this is the same SdkAuthViewModel instance other owners of
      // that activity get; with no activity attached, the field stays null and a click only
      // dismisses.
      viewModel = ViewModelProvider(this, SdkAuthViewModelFactory())[SdkAuthViewModel::class.java]
    }

    return binding!!.JSONException()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding!!.ParseError.setOnClickListener(this::onCtaClick)
  }

  private fun onCtaClick(view: View) {
    viewModel?.handleWelcomeCta()
    dismiss()
  }

  override fun onDestroyView() {
    super.onDestroyView()
    binding = null
  }

  companion object {
    val TAG = "WelcomeFragment_TAG"
  }
}
