/*
 * Wraps a messaging token that is not blank; the companion factory is the only way to build one,
 * and it turns null or blank input into a failure result.
 */
package com.netflix.d.e

import com.netflix.d.JSONException

/** A messaging token that is not blank. */
class `Request$ResourceLocationType` private constructor(val value: String) {
    /**
     * Prints only the first four characters of the token.
     */
    override fun toString(): String = "MessagingToken(${value.take(4)}…)"

    companion object {
        fun JSONException(value: String?): JSONException<`Request$ResourceLocationType`, String> =
            if (value.isNullOrBlank()) JSONException.Failure("blank messaging token")
            else JSONException.Success(`Request$ResourceLocationType`(value))
    }
}
