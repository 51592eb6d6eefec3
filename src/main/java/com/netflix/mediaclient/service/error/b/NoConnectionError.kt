package com.netflix.mediaclient.service.error.b

/** Where an error came from. */
enum class NoConnectionError {
    msl,
}
