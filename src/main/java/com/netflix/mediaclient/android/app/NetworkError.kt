package com.netflix.mediaclient.android.app

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.concurrent.CopyOnWriteArrayList

/** Tracks whether the host app is in the foreground, from the lifecycle of its activities. */
class NetworkError : Application.ActivityLifecycleCallbacks {
    /** Told when the app comes to the foreground and when it goes to the background. */
    interface NetworkError_2 {
        fun NetworkError(source: NetworkError)
        fun ParseError(source: NetworkError)
    }

    private val listeners = CopyOnWriteArrayList<NetworkError_2>()
    private var tracking = false
    private var created = 0
    private var started = 0

    /** Starts tracking the app of this activity; the activity counts as created and started. */
    fun ParseError(activity: Activity) {
        if (tracking) return
        tracking = true
        activity.application.registerActivityLifecycleCallbacks(this)
        onActivityCreated(activity, null)
        onActivityStarted(activity)
    }

    fun NoConnectionError(listener: NetworkError_2) {
        listeners.add(listener)
    }

    /** True while an activity of the app is started. */
    fun NoConnectionError(): Boolean = started > 0

    /** The number of activities of the app that exist. */
    fun JSONException(): Int = created

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        created++
    }

    override fun onActivityStarted(activity: Activity) {
        if (++started == 1) listeners.forEach { it.NetworkError(this) }
    }

    override fun onActivityStopped(activity: Activity) {
        if (started > 0 && --started == 0) listeners.forEach { it.ParseError(this) }
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (created > 0) created--
    }

    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
