package com.netflix.mediaclient.net.d

/** A network speed the automation asks for (test param "network_speed"), in bits per second; -1 is unlimited. */
class JSONException private constructor(private val bitsPerSecond: Long) {
    /** The speed in bits per second, -1 for unlimited. */
    fun NoConnectionError(): Long = bitsPerSecond

    companion object ParseError {
        @JvmStatic
        fun NoConnectionError(bitsPerSecond: Int): JSONException = JSONException(bitsPerSecond.toLong())
    }
}
