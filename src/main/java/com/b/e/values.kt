/*
 * Singleton holding one fixed Any instance and one Int field starting at zero.
 */
package com.b.e

object values {
    @JvmField val NoConnectionError = Any()
    @JvmField var AuthFailureError = 0
}
