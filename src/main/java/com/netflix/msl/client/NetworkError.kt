package com.netflix.msl.client

import com.netflix.msl.b.EventSender
import java.util.concurrent.Future

/**
 * What the MSL client glue needs of the client: endpoint, control, MSL context, store, and the
 * key request data it sends.
 */
interface NetworkError : ServerError<com.netflix.msl.a.ParseError> {
    fun VolleyError(): com.netflix.msl.client.e.values

    /** Told the response headers of each message; may be null. */
    fun canSendEvent(): com.netflix.msl.client.b.ParseError?

    fun ExtLogger(): EventSender

    fun send(): com.netflix.msl.f.ParseError

    /** The debug context of the messages; may be null. */
    fun Logger(): com.netflix.msl.b.values?

    fun TimeoutError(): com.netflix.msl.util.MslStore

    /** Told when the server answered with MSL error 106030. */
    fun valueOf()

    /** One message on its way: the Url it goes to and the channel it comes back on. */
    class NetworkError_2 {
        @JvmField
        var NetworkError: com.netflix.msl.client.b.values? = null

        @JvmField
        var JSONException: Future<EventSender.valueOf>? = null
    }
}
