/*
 * Singleton holding one fixed Any instance and two Int fields, both starting at zero.
 */
package com.b.e

object eventAdded {
    @JvmField val NoConnectionError = Any()
    @JvmField var ParseError = 0
    @JvmField var NetworkError = 0
}
