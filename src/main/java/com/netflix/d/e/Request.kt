/*
 * Reads and writes the messaging token under one preference key, and turns the stored string into
 * a checked token result when reading.
 */
package com.netflix.d.e

import android.content.Context
import com.netflix.d.JSONException
import com.netflix.mediaclient.util.removeExclusiveContext

/** Keeps the app's messaging token in the SDK's preferences. */
class Request(private val context: Context, logger: com.netflix.d.d.ParseError) {
    /**
     * A missing value reads as null, which the token factory turns into a failure.
     */
    fun JSONException(): JSONException<`Request$ResourceLocationType`, String> =
        `Request$ResourceLocationType`.JSONException(removeExclusiveContext.NetworkError(context, KEY, null))

    /**
     * Stores the raw token value; the result is a failure when the store call returns false.
     */
    fun NoConnectionError(messagingToken: `Request$ResourceLocationType`): JSONException<Unit, String> =
        if (removeExclusiveContext.AuthFailureError(context, KEY, messagingToken.value)) JSONException.Success(Unit)
        else JSONException.Failure("messaging token not stored")

    private companion object {
        const val KEY = "nf_push_token"
    }
}
