package com.netflix.msl.client.e

/** Who the MSL client is: the identity and app id its entity auth data are built from. */
interface NoConnectionError {
    /** The app id, its key version and its key. */
    fun Request(): AppId

    /** The device's unique id. */
    fun ServerError(): ByteArray

    /** The entity identity. */
    fun NoConnectionError(): String

    /** The device token in Base64; may be null. */
    fun valueOf(): String?

    interface AppId {
        fun ParseError(): String

        fun JSONException(): Int

        fun NetworkError(): ByteArray
    }
}
