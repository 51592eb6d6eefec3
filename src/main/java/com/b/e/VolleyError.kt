/*
 * Singleton holding one fixed Any instance and two Int fields, both starting at zero.
 */
package com.b.e

object VolleyError {
    @JvmField val ParseError = Any()
    @JvmField var NetworkError = 0
    @JvmField var JSONException = 0
}
