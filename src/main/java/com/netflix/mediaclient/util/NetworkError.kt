/*
 * Standard alphabet with padding; NO_WRAP drops the line breaks.
 */
package com.netflix.mediaclient.util

import android.util.Base64

/** Standard Base64. */
object NetworkError {
    @JvmStatic
    fun NetworkError(data: ByteArray): String = Base64.encodeToString(data, Base64.NO_WRAP)
}
