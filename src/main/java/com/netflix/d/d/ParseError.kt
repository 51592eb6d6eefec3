package com.netflix.d.d

@Suppress("detekt:InvalidBlockTag")
interface ParseError {
    /**
     * Logs an entry.
     *
     * @param tag Tag to use for the log entry.
     * @param message A function to provide message text for the log entry.
     */
    fun AuthFailureError(
        tag: String,
        message: Function0<String>,
    )

    /**
     * Logs an entry by passing [message] to [AuthFailureError].
     *
     * @param tag Tag to use for the log entry.
     * @param message Message text for the log entry.
     */
    fun JSONException(
        tag: String,
        message: String,
    ) {
        AuthFailureError(tag) { message }
    }

    /**
     * Logs an entry.
     *
     * @param tag Tag to use for the log entry.
     * @param message A function to provide message text for the log entry.
     */
    fun ParseError(
        tag: String,
        message: Function0<String>,
    )
}
