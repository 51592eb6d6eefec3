package com.netflix.mediaclient.service.e

import android.content.Context
import com.netflix.android.api.common.CrashReporterConfig
import com.netflix.mediaclient.Log
import java.util.ArrayDeque

/**
 * The crash reporter: keeps the latest breadcrumbs the game leaves and reports handled exceptions
 * together with them.
 */
class ParseError private constructor() {
    private val breadcrumbs = ArrayDeque<String>()
    private var app: String? = null

    /** Starts the reporter for the app and the id it runs under. */
    fun ParseError(context: Context, id: String?) {
        app = context.packageName + " " + id
    }

    /** Leaves a breadcrumb; only the latest [MAX_BREADCRUMBS] are kept. */
    @Synchronized
    fun NoConnectionError(message: String) {
        if (breadcrumbs.size == MAX_BREADCRUMBS) breadcrumbs.removeFirst()
        breadcrumbs.addLast(message)
    }

    /** Reports a handled exception with the breadcrumbs left before it. */
    @Synchronized
    fun NoConnectionError(throwable: Throwable) {
        Log.NoConnectionError(TAG, throwable, "Handled exception in $app, breadcrumbs: $breadcrumbs")
    }

    /**
     * The crash reporter's configuration for the game. No outside crash-reporting service is set up
     * here (reports go to the log), so there is none to hand out.
     */
    fun JSONException(context: Context): CrashReporterConfig? = null

    companion object NoConnectionError {
        private const val TAG = "nf_crashReporter"
        const val MAX_BREADCRUMBS = 100
        private val instance = ParseError()

        @JvmStatic
        fun NetworkError(): ParseError = instance
    }
}
