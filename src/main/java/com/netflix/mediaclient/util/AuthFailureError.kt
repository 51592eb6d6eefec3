package com.netflix.mediaclient.util

import android.util.Base64

/** URL- and file-name-safe Base64. */
object AuthFailureError {
    private const val FLAGS = Base64.URL_SAFE or Base64.NO_WRAP

    @JvmStatic
    fun JSONException(data: ByteArray): String = Base64.encodeToString(data, FLAGS)

    @JvmStatic
    fun NetworkError(text: String): ByteArray = Base64.decode(text, FLAGS)
}
