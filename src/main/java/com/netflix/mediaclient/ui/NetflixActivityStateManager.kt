package com.netflix.mediaclient.ui

import android.app.Activity
import java.lang.ref.WeakReference

/** Remembers the game's activity, from which the SDK's checks and menus were last started. */
enum class NetflixActivityStateManager {
    INSTANCE;

    enum class NetflixActivityName {
        IdentityActivity,
        SdkAuthActivity,
        SdkErrorActivity,
    }

    private var gameActivity = WeakReference<Activity>(null)

    fun onCheckUserAuth(activity: Activity) {
        gameActivity = WeakReference(activity)
    }

    fun gameActivity(): Activity? = gameActivity.get()
}
