package com.netflix.android.api.player

/**
 * Status of a whole player identity request.
 */
enum class RequestStatus {
    OK,
    ERROR_UNKNOWN,
    ERROR_LIMIT_EXCEEDED,
    ERROR_NETWORK,
    ERROR_PLATFORM_NOT_INITIALIZED,
}
