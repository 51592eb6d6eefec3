package com.netflix.mediaclient.util

import android.os.Build

/** Build facts. */
object JSONException {
    /** True in a debug (automation) build: test settings apply and misuse throws. */
    @JvmField
    var AuthFailureError = false

    /** Turns debug behaviour off, as the host app's meta-data asks. */
    @JvmStatic
    fun `Request$ResourceLocationType`() {
        AuthFailureError = false
    }

    /** The Android API level. */
    @JvmStatic
    fun NetworkError(): Int = Build.VERSION.SDK_INT
}
