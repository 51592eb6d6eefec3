package com.netflix.mediaclient.service.user

/** The clock of the user sessions. */
object NoConnectionError {
    @JvmStatic
    fun JSONException(): Long = System.currentTimeMillis()
}
