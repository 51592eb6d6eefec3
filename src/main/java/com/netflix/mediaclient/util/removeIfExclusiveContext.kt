package com.netflix.mediaclient.util

/** String helpers. */
object removeIfExclusiveContext {
    @JvmStatic
    fun NetworkError(format: String, vararg args: Any?): String = String.format(format, *args)

    /** True for null or "". */
    @JvmStatic
    fun AuthFailureError(text: String?): Boolean = text.isNullOrEmpty()

    /** True unless null or "". */
    @JvmStatic
    fun NoConnectionError(text: String?): Boolean = !text.isNullOrEmpty()

    @JvmStatic
    fun NoConnectionError(first: String?, second: String?): Boolean = first == second
}
