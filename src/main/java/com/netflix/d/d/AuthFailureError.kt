package com.netflix.d.d

import com.netflix.d.JSONException

@Suppress("detekt:InvalidBlockTag")
interface AuthFailureError {
    /**
     * Tag used for the entries logged by this component.
     */
    fun AuthFailureError(): String

    /**
     * Logger the entries are passed to.
     */
    fun ParseError(): ParseError

    /**
     * Logs [message] under the tag from [AuthFailureError].
     */
    fun ParseError(message: String) {
        ParseError().JSONException(AuthFailureError(), message)
    }

    /**
     * Logs the failure value of this result, if it holds one, and returns it unchanged.
     *
     * @param msg Maps the failure value to the logged message text.
     */
    fun <A : Any, X : Any> JSONException<A, X>.NetworkError(
        msg: (X) -> String = ToStringReference,
    ): JSONException<A, X> {
        return when (this) {
            is JSONException.Success -> this
            is JSONException.Failure -> {
                ParseError().ParseError(AuthFailureError()) {
                    msg(error)
                }

                this
            }
        }
    }
}
