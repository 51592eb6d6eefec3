package com.netflix.mediaclient.service.logging.e

/** Where handled exceptions are logged. */
fun interface NoConnectionError {
    fun NetworkError(throwable: Throwable)
}
