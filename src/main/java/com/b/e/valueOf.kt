/*
 * Singleton holding one fixed Any instance plus Char, Byte and Int fields, all starting at zero.
 */
package com.b.e

object valueOf {
    @JvmField val Request = Any()
    @JvmField var ParseError = '\u0000'
    @JvmField var AuthFailureError = '\u0000'
    @JvmField var NetworkError: Byte = 0
    @JvmField var JSONException = 0
    @JvmField var NoConnectionError = 0
}
