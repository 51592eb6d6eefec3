package com.netflix.mediaclient.ui

import android.content.Intent
import android.net.Uri
import android.os.Process
import androidx.appcompat.app.AppCompatActivity
import com.netflix.mediaclient.Log

/**
 * Base of the SDK's screens. While one of them is started the Netflix UI counts as visible.
 */
abstract class SdkBaseActivity : AppCompatActivity() {
    abstract val netflixActivityName: NetflixActivityStateManager.NetflixActivityName

    override fun onStart() {
        super.onStart()
        UiVisibilityManager.setUiVisible(++started > 0)
    }

    override fun onStop() {
        super.onStop()
        UiVisibilityManager.setUiVisible(--started > 0)
    }

    /** Ends the game's process. */
    fun killApp(reason: String) {
        Log.NoConnectionError(TAG, "killApp $netflixActivityName: $reason")
        NetflixActivityStateManager.INSTANCE.gameActivity()?.finishAffinity()
        finishAffinity()
        Process.killProcess(Process.myPid())
    }

    /** Opens the game's store page, then goes back to the game for a new check. */
    fun goPlayStoreAndCheckAuth() {
        startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
        doCheckAuth()
    }

    /** Closes this screen and brings the game's activity back to the front. */
    fun doCheckAuth() {
        finish()
        NetflixActivityStateManager.INSTANCE.gameActivity()?.let {
            startActivity(Intent(this, it.javaClass).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT))
        }
    }

    private companion object {
        const val TAG = "nf_sdkBaseActivity"
        var started = 0
    }
}
