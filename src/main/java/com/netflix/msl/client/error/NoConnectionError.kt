package com.netflix.msl.client.error

import com.netflix.msl.client.NetworkError

/** Picks the handler for an MSL error header, or null when no handler knows its code. */
object NoConnectionError {
    @JvmStatic
    fun AuthFailureError(errorHeader: com.netflix.msl.b.JSONException, networkError: NetworkError): ErrorHandler? =
        when (errorHeader.NetworkError()) {
            ServerError.errorCode -> ServerError(errorHeader, networkError)
            JsonError.errorCode -> JsonError(errorHeader, networkError)
            EntityAuthRateLimitError.errorCode -> EntityAuthRateLimitError(errorHeader, networkError)
            else -> null
        }
}
