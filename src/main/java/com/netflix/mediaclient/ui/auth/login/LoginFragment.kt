/*
 * Shows the login form, checks that the id and password are filled in, and sends them through the
 * shared view model. A "signing in" notice shows and the button stays disabled until the result
 * arrives. A status that passes AuthFailureError() replaces this fragment with the profile gate,
 * and sign-in or ineligibility failures show inline messages. Any other status opens the error
 * screen. observeNew keeps a view made again from acting on a result it already handled.
 */
package com.netflix.mediaclient.ui.auth.login

import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.ui.auth.SdkAuthViewModel
import com.netflix.mediaclient.ui.auth.SdkAuthViewModelFactory
import com.netflix.mediaclient.ui.auth.observeNew
import com.netflix.mediaclient.ui.auth.profiles.ProfileGateFragment
import com.netflix.mediaclient.ui.errors.SdkErrorActivity
import com.netflix.mediaclient.util.StatusBundles.toBundle
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.LoginLayoutBinding

/** Login with an email or phone number and a password; on success the profile gate follows. */
class LoginFragment : Fragment() {
    /**
     * Set only between onCreateView and onDestroyView; outside that span it is null, so late
     * callbacks must check it.
     */
    private var binding: LoginLayoutBinding? = null
    private lateinit var viewModel: SdkAuthViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Scoped to the activity, so the agent and the login result are shared with it and with
        // the profile gate.
        viewModel = ViewModelProvider(requireActivity(), SdkAuthViewModelFactory())[SdkAuthViewModel::class.java]
        return LoginLayoutBinding.inflate(inflater, container).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val form = binding!!.loginForm
        form.loginActionBtn.setOnClickListener { onLoginClick() }
        form.showPassword.setOnClickListener {
            // A null transformation method means the password currently shows as plain text.
            val hidden = form.loginPassword.transformationMethod != null
            form.loginPassword.transformationMethod = if (hidden) null else PasswordTransformationMethod.getInstance()
            form.showPassword.setText(if (hidden) R.string.label_hide else R.string.label_show)
        }
        viewModel.loginResult.observeNew(viewLifecycleOwner, ::onLoginResult)
    }

    private fun onLoginClick() {
        val form = binding!!.loginForm
        val userLoginId = form.loginEmail.text?.toString()?.trim().orEmpty()
        val password = form.loginPassword.text?.toString().orEmpty()
        showError(form.emailInlineError, if (userLoginId.isEmpty()) getString(R.string.login_email_empty) else null)
        showError(form.passwordInlineError, if (password.isEmpty()) getString(R.string.login_password_empty) else null)
        // Both inline errors are set before this return, so an empty id and an empty password are
        // reported together.
        if (userLoginId.isEmpty() || password.isEmpty()) return
        binding!!.loginStatusMessage.setText(R.string.login_signing_in)
        binding!!.loginStatusGroup.visibility = View.VISIBLE
        form.loginActionBtn.isEnabled = false
        val isPhoneNumber = userLoginId.all { it.isDigit() || it == '+' }
        viewModel.login(userLoginId, password, if (isPhoneNumber) form.countryPicker.countryCode else null)
    }

    private fun onLoginResult(status: Status) {
        // The result may arrive after the view is gone; then there is nothing to update.
        val binding = binding ?: return
        binding.loginStatusGroup.visibility = View.GONE
        binding.loginForm.loginActionBtn.isEnabled = true
        when {
            // id is the container this fragment was added to, so the profile gate takes its place.
            status.AuthFailureError() -> parentFragmentManager.beginTransaction()
                .replace(id, ProfileGateFragment())
                .commit()
            status.NoConnectionError() == StatusCode.USER_SIGNIN_FAILURE_DEFAULT ->
                showError(binding.loginForm.passwordInlineError, status.JSONException()?.takeIf { status.Request() } ?: getString(R.string.login_failed))
            status.NoConnectionError() == StatusCode.USER_SIGNIN_FAILURE_INELIGIBLE ->
                showError(binding.loginForm.emailInlineError, status.JSONException()?.takeIf { status.Request() } ?: getString(R.string.login_ineligible))
            else -> SdkErrorActivity.startSdkErrorActivity(requireContext(), status.toBundle())
        }
    }

    private fun showError(view: TextView, message: String?) {
        view.text = message
        // A null message hides the line, which also clears an earlier error.
        view.visibility = if (message == null) View.GONE else View.VISIBLE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
