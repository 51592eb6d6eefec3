package com.netflix.d.d

import com.netflix.d.JSONException

@Suppress("detekt:InvalidBlockTag")
internal interface AuthFailureError {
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
     * Logs the failure value of [receiver], if it holds one, and returns [receiver] unchanged.
     *
     * @param receiver The result to inspect.
     * @param msg Maps the failure value to the logged message text.
     */
    fun <A, X : Any> NetworkError(
        receiver: JSONException<A, X>,
        msg: (X) -> String = ToStringReference,
    ): JSONException<A, X> {
        return when (receiver) {
            is JSONException.AuthFailureError -> receiver
            is JSONException.NoConnectionError -> {
                ParseError().ParseError(AuthFailureError()) {
                    msg(receiver.NetworkError())
                }

                receiver
            }
        }
    }
}
