package com.netflix.mediaclient.net.d

import android.content.Context

/** The network throttle: limits how fast responses are read (see the throttling stream in volley.e). */
object AuthFailureError {
    object NoConnectionError {
        /** Throttles reads to this many bits per second; -1 turns throttling off. */
        @JvmStatic
        fun AuthFailureError(context: Context, bitsPerSecond: Long) {
            com.netflix.android.volley.e.NetworkError.setRateLimit(bitsPerSecond)
        }
    }
}
