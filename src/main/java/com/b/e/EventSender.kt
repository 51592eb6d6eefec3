/*
 * Singleton holding one fixed Any instance and mutable Char and Int fields, each starting at zero
 * and exposed to Java as plain fields.
 */
package com.b.e

object EventSender {
    @JvmField val values = Any()
    @JvmField var ParseError = '\u0000'
    @JvmField var NetworkError = '\u0000'
    @JvmField var JSONException = 0
    @JvmField var NoConnectionError = 0
    @JvmField var Request = 0
    @JvmField var AuthFailureError = 0
    @JvmField var valueOf = 0
}
