package com.netflix.msl.client.e

/** The app's identity that the MSL client authenticates with (entity auth data). */
interface NoConnectionError {
    /** The identity (ESN). */
    fun NoConnectionError(): String

    /** The device's unique id. */
    fun ServerError(): ByteArray

    /** The app id, its key version and key. */
    fun Request(): AppKey

    /** The device token in base64, or null. */
    fun valueOf(): String?

    interface AppKey {
        fun ParseError(): String

        fun JSONException(): Int

        fun NetworkError(): ByteArray
    }
}
