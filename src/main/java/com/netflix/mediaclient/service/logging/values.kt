package com.netflix.mediaclient.service.logging

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.logging.e.NoConnectionError

/** Handled-exception logging, set up once when the SDK starts. */
object values {
    private const val TAG = "nf_errorLogging"
    private var debug = false
    private var logger: NoConnectionError? = null

    /** Sets up logging; in a debug build handled exceptions also go to the Android log. */
    @JvmStatic
    fun NetworkError(debug: Boolean, logger: NoConnectionError) {
        this.debug = debug
        this.logger = logger
    }

    /** Logs an exception the SDK handled. */
    @JvmStatic
    fun AuthFailureError(throwable: Throwable) {
        if (debug) Log.NoConnectionError(TAG, throwable, "Handled exception")
        logger?.NetworkError(throwable)
    }
}
