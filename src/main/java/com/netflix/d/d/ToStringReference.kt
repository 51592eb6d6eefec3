package com.netflix.d.d

/**
 * [Any.toString] as a function, used as the default message mapping of
 * [AuthFailureError.NetworkError].
 */
internal object ToStringReference : (Any) -> String {
    fun toText(receiver: Any): String = receiver.toString()

    override fun invoke(receiver: Any) = toText(receiver)
}
