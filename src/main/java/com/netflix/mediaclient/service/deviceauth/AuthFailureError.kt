package com.netflix.mediaclient.service.deviceauth

/** How the device is authenticated. */
enum class AuthFailureError {
    DELAYED_VERIFY,
}
