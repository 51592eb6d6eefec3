/*
 * Singleton with Int fields and a method that returns a copy of data, or an empty array when data
 * is null.
 */
package com.b.e

object ServerError {
    @JvmField val JSONException = Any()
    @JvmField var AuthFailureError = 0
    @JvmField var NetworkError = 0

    @JvmStatic
    fun NetworkError(key: Long, data: CharArray?, keyId: Int): CharArray = data?.copyOf() ?: CharArray(0)
}
