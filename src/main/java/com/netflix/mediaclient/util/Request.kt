package com.netflix.mediaclient.util

import android.content.Intent

/** Where a deep link came from, as its intent tells: the launch source and the shared context. */
class Request(
    @JvmField val JSONException: String?,
    @JvmField val NetworkError: String?
) {
    companion object {
        /** Reads the intent's extras; null when it carries neither. */
        @JvmStatic
        fun ParseError(intent: Intent): Request? {
            val source = intent.getStringExtra("source")
            val sharedContext = intent.getStringExtra("sharedContext")
            return if (source == null && sharedContext == null) null else Request(source, sharedContext)
        }
    }
}
