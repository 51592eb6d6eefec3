package com.netflix.msl.client.e

import java.net.URL

/** Where the MSL client sends its messages and how it opens connections there. */
interface values {
    fun valueOf(): Endpoint

    /** Told when the server answered with MSL error 106046. */
    fun NetworkError()

    /** Told of an MSL error that the client reports. */
    fun AuthFailureError(message: String)

    interface Endpoint {
        /** The endpoint that requests go to. */
        fun AuthFailureError(): String

        /** The URL of an endpoint. */
        fun JSONException(endpoint: String): String

        /** The path that a ping asks for. */
        fun NoConnectionError(): String

        /** The URL that a ping goes to. */
        fun JSONException(): URL

        /** Opens a connection that sends when its response is read. */
        fun AuthFailureError(url: String, headers: Map<String, String>?, tag: Any?, annotations: List<Any>?): com.netflix.msl.client.b.NetworkError
    }
}
