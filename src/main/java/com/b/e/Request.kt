/*
 * Singleton holding one fixed Any instance plus a Char field and two Int fields, all starting at
 * zero.
 */
package com.b.e

object Request {
    @JvmField val AuthFailureError = Any()
    @JvmField var NetworkError = '\u0000'
    @JvmField var NoConnectionError = 0
    @JvmField var JSONException = 0
}
