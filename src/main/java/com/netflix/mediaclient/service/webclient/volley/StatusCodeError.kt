package com.netflix.mediaclient.service.webclient.volley

import com.netflix.android.volley.VolleyError
import com.netflix.mediaclient.StatusCode

/** A request error that carries the status code it ends with. */
class StatusCodeError(private val statusCode: StatusCode, message: String?) : VolleyError(message) {
    fun AuthFailureError(): StatusCode = statusCode
}
