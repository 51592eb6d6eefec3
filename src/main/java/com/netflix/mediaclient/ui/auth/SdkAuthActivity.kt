/*
 * Hosts the sign-in screens in the content view: started with a profile gate reason it shows the
 * profile gate, otherwise the login form. The screen is chosen only once the user agent is ready,
 * and the agent is first handed to the shared view model that the fragments use. If the agent
 * fails, the activity closes. The activity finishes when the view model's finished value turns
 * true.
 */
package com.netflix.mediaclient.ui.auth

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.AgentReadyListener
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.netflix.mediaclient.ui.auth.login.LoginFragment
import com.netflix.mediaclient.ui.auth.profiles.ProfileGateFragment

/** Hosts the login screen or, when started for it, the profile gate; closes after the welcome. */
class SdkAuthActivity : SdkBaseActivity() {
    override val netflixActivityName = NetflixActivityStateManager.NetflixActivityName.SdkAuthActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewModel = ViewModelProvider(this, SdkAuthViewModelFactory())[SdkAuthViewModel::class.java]
        viewModel.finished.observe(this) { if (it) finish() }
        // On a re-creation the fragment manager restores the shown fragment, so the agent wait and
        // the screen choice happen only on the first creation.
        if (savedInstanceState != null) return
        NetflixPlatformProvider.registerAgentReadyListener(UserAgent::class.java, object : AgentReadyListener<UserAgent> {
            override fun onReady(agent: UserAgent) {
                viewModel.userAgent = agent
                // Only the extra's presence is checked here; its value is not read.
                val screen = if (intent.hasExtra(EXTRA_REASON)) ProfileGateFragment() else LoginFragment()
                supportFragmentManager.beginTransaction().replace(android.R.id.content, screen).commit()
            }

            override fun onFailed() {
                Log.JSONException(TAG, "user agent not ready")
                finish()
            }
        })
    }

    companion object {
        private const val TAG = "SdkAuthActivity"
        private const val EXTRA_REASON = "profileGateReason"

        /**
         * NEW_TASK lets a context that is not an activity, such as the application, start this
         * screen.
         */
        fun startSdkAuthActivity(context: Context) {
            context.startActivity(Intent(context, SdkAuthActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }

        fun startSdkAuthActivityForProfileGate(context: Context, reason: ProfileGateReason) {
            context.startActivity(
                Intent(context, SdkAuthActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra(EXTRA_REASON, reason)
            )
        }
    }
}
