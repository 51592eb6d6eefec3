package com.netflix.mediaclient.util

import android.os.Looper
import com.netflix.mediaclient.Log

/** Thread helpers. */
object removeContext {
    /** True on the main thread. */
    @JvmStatic
    fun NoConnectionError(): Boolean = Looper.getMainLooper() == Looper.myLooper()

    /** Logs when called off the main thread; in a debug build it throws. */
    @JvmStatic
    fun NetworkError() {
        if (NoConnectionError()) return
        val message = "Not on the main thread: " + Thread.currentThread().name
        check(!JSONException.AuthFailureError) { message }
        Log.JSONException("nf_threadUtils", message)
    }
}
