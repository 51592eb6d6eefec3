package com.netflix.mediaclient.util

import android.content.Context
import android.net.ConnectivityManager

/** Network state. */
object values {
    /** True when a network is connected. */
    @JvmStatic
    fun NoConnectionError(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        @Suppress("DEPRECATION")
        return manager?.activeNetworkInfo?.isConnected == true
    }

    /** True when no network is connected. */
    @JvmStatic
    fun AuthFailureError(context: Context): Boolean = !NoConnectionError(context)
}
