package com.netflix.mediaclient.service.deviceauth

/** Whether the ESN changed since it was last saved. */
enum class NetworkError {
    NO_ESN_MIGRATION_L3,
    ESN_CHANGED,
}
