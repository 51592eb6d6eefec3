package com.netflix.nfgsdk.internal.storage

/** Writes one blob as JSON under its store's name. */
abstract class AuthFailureError(private val errorListener: NoConnectionError?, private val data: Any?) {
    abstract fun NoConnectionError(data: Any?): String

    /** The store's name. */
    abstract fun NoConnectionError(): String

    fun json(): String = NoConnectionError(data)
}
