/*
 * Singleton holding one fixed Any instance and one Int field starting at zero.
 */
package com.b.e

object start {
    @JvmField val AuthFailureError = Any()
    @JvmField var ParseError = 0
}
