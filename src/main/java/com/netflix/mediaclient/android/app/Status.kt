package com.netflix.mediaclient.android.app

import com.netflix.mediaclient.StatusCode

/** The outcome of an SDK operation. */
interface Status {
    /** The status code. */
    fun NoConnectionError(): StatusCode

    /** The message to show, if any. */
    fun JSONException(): String?

    /** Whether the error screen shows the message. */
    fun Request(): Boolean

    /** True on success. */
    fun AuthFailureError(): Boolean = NoConnectionError().NoConnectionError()

    /** True on failure. */
    fun ParseError(): Boolean = !AuthFailureError()
}

/** A fixed status with a code only. */
open class ServerError(private val statusCode: StatusCode) : Status {
    override fun NoConnectionError(): StatusCode = statusCode
    override fun JSONException(): String? = null
    override fun Request(): Boolean = false
    override fun toString(): String = "Status(${statusCode.name})"
}

/** A status that can also carry a message to show. */
class NetflixStatus(statusCode: StatusCode) : ServerError(statusCode) {
    private var message: String? = null
    private var showMessage = false

    override fun JSONException(): String? = message
    override fun Request(): Boolean = showMessage

    fun NetworkError(message: String?) {
        this.message = message
    }

    fun AuthFailureError(showMessage: Boolean) {
        this.showMessage = showMessage
    }
}
