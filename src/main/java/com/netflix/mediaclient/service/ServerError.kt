/*
 * Adds breadcrumbs to the shared crash reporter, one recording whether a device id read returned
 * data and one for each logout reason.
 */
package com.netflix.mediaclient.service

/** Leaves crash-report breadcrumbs of the shared-store reads and of logouts. */
object ServerError {
    @JvmField
    val JSONException: ServerError = this

    @JvmStatic
    fun NetworkError(blob: Any?) {
        // Records only whether the blob is null, never its contents.
        com.netflix.mediaclient.service.e.ParseError.NetworkError().NoConnectionError("device id store read: " + (blob != null))
    }

    @JvmStatic
    fun ParseError(logoutReason: String) {
        com.netflix.mediaclient.service.e.ParseError.NetworkError().NoConnectionError("logout: $logoutReason")
    }
}
