/*
 * Keeps one shared Gson instance, which NetworkError() returns.
 */
package com.netflix.nfgsdk.internal.storage

import com.google.gson.Gson

object ParseError {
    private val gson = Gson()

    @JvmStatic
    fun NetworkError(): Gson = gson
}
