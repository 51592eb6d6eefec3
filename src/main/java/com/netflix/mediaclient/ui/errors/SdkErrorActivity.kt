/*
 * Shows an error screen for a Status read from the launching intent together with the stored last
 * error code, and finishes at once when ParseError() on that status is false. The shown fragment
 * reports the user's choice through the Listener callbacks, which map onto finish, killApp,
 * goPlayStoreAndCheckAuth or doCheckAuth. The companion starts the activity in a new task and
 * reads and writes the code under the "lastErrorCode" key through removeExclusiveContext.
 */
package com.netflix.mediaclient.ui.errors

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.util.StatusBundles
import com.netflix.mediaclient.util.removeExclusiveContext
import com.netflix.nfgsdk.R

/**
 * Sdk Error Activity for error screen
 */
class SdkErrorActivity : SdkBaseActivity(), SdkErrorFragment.Listener {
  override val netflixActivityName = NetflixActivityStateManager.NetflixActivityName.SdkErrorActivity

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val error: Status = StatusBundles.readStatus(intent, getLastErrorCodeValue(this))
    if (error.ParseError()) {
      setContentView(R.layout.sdk_error_activity)
      supportFragmentManager.beginTransaction()
        .replace(
          R.id.container,
          SdkErrorFragment.newInstance(error),
          "SdkErrorFragment"
        )
        .commitNow()
      // Saved only after the fragment is shown; the next launch passes this code to
      // StatusBundles.readStatus.
      putLastErrorCodeValue(this, error.NoConnectionError())
    } else {
      Log.NoConnectionError(TAG, "no error found.")
      finish()
    }
  }

  override fun onFinish() {
    finish()
  }

  override fun onKillApp(reason: String) {
    killApp(reason)
  }

  override fun onGoPlayStoreAndRetry() {
    goPlayStoreAndCheckAuth()
  }

  override fun onBackPressed() {
    // Back sends the whole task to the background instead of finishing, so the error screen is
    // still on top when the task returns.
    moveTaskToBack(true)
  }

  override fun onRetry() {
    doCheckAuth()
  }

  companion object {
    const val TAG = "SdkErrorActivity"

    fun startSdkErrorActivity(context: Context, extras: Bundle?) {
      val intent = Intent(context, SdkErrorActivity::class.java)
      // This flag is needed for startActivity to work from a context that is not an Activity, such
      // as the application context.
      intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
      extras?.let { intent.putExtras(extras) }
      context.startActivity(intent)
    }

    fun getLastErrorCodeValue(context: Context): Int {
      return removeExclusiveContext.NetworkError(
        context,
        "lastErrorCode",
        StatusCode.INTERNAL_ERROR.AuthFailureError()
      )
    }

    fun putLastErrorCodeValue(context: Context, statusCode: StatusCode): Boolean {
      return removeExclusiveContext.JSONException(
        context,
        "lastErrorCode",
        statusCode.AuthFailureError()
      )
    }
  }
}
