package com.netflix.mediaclient.util

import android.os.Looper
import com.netflix.mediaclient.Log

/** Thread helpers. */
object removeContext {
    /** True on the main thread. */
    @JvmStatic
    fun NoConnectionError(): Boolean = Looper.getMainLooper() == Looper.myLooper()

    /** Logs a warning when called off the main thread. */
    @JvmStatic
    fun NetworkError() {
        if (!NoConnectionError()) Log.JSONException("nf_threadUtils", "Not on the main thread: " + Thread.currentThread().name)
    }
}
