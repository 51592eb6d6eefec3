package com.netflix.mediaclient.service.webclient.volley

import com.netflix.android.volley.VolleyError
import com.netflix.mediaclient.StatusCode

/** A response whose parsing ended in an error that names its status code. */
class ParsingException(message: String?) : VolleyError(message) {
    companion object {
        /** The status code that the message names, or null when it names none. */
        @JvmStatic
        fun NoConnectionError(message: String?): StatusCode? = StatusCode.values().firstOrNull { it.name == message }
    }
}
