package com.netflix.nfgsdk.internal.storage

/** Reads one store's JSON back into its blob. */
abstract class JSONException(
    private val successCallback: NoConnectionError?,
    private val failedCallback: NgpStoreApi.NetworkError<*>?,
) {
    abstract fun NetworkError(string: String): Any?

    /** The store's name. */
    abstract fun NetworkError(): String
}
