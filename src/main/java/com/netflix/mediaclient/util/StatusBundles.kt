/*
 * Copies a Status into a Bundle as three entries under the EXTRA_ constants and rebuilds a
 * NetflixStatus from them, with an Intent overload and a toBundle extension that go through the
 * same two functions. A written status reads back by the same keys, and the read side supplies a
 * default for each missing entry.
 */
package com.netflix.mediaclient.util

import android.content.Intent
import android.os.Bundle
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Statuses
import com.netflix.mediaclient.android.app.Status

/**
 * Helper functions for storing Status in Intent Bundles and the reverse.
 */
object StatusBundles {
    @JvmStatic
    fun writeStatus(status: Status, b: Bundle) {
        val statusCode = status.NoConnectionError()
        val code = statusCode.AuthFailureError()

        b.putInt(EXTRA_STATUS_CODE, code)
        b.putBoolean(EXTRA_SHOW_STATUS_CODE, status.Request())
        b.putString(EXTRA_SHOW_STATUS_MSG, status.JSONException())
    }

    @JvmStatic
    fun readStatus(b: Bundle, defaultCode: Int): Status {
        val code = b.getInt(EXTRA_STATUS_CODE, defaultCode)
        // A missing int yields defaultCode; if StatusCode.JSONException returns null for the code,
        // the fixed Statuses.ParseError is returned and the boolean and string entries are
        // ignored.
        val statusCode = StatusCode.JSONException(code) ?: return Statuses.ParseError

        val status = NetflixStatus(statusCode)
        status.AuthFailureError(b.getBoolean(EXTRA_SHOW_STATUS_CODE, false))
        status.NetworkError(b.getString(EXTRA_SHOW_STATUS_MSG))

        return status
    }

    /**
     * Reads the Status from the Intent extras, or from an empty Bundle if there are none.
     */
    @JvmStatic
    fun readStatus(data: Intent, defaultCode: Int): Status {
        return readStatus(data.extras ?: Bundle(), defaultCode)
    }

    fun Status.toBundle(): Bundle =
        Bundle().apply { writeStatus(this@toBundle, this) }

    const val EXTRA_STATUS_CODE = "status_code_int_value"
    const val EXTRA_SHOW_STATUS_CODE = "status_code_should_show_message"
    const val EXTRA_SHOW_STATUS_MSG = "status_code_should_display_message"
}
