/*
 * Classifies how a request ended: success, unknown failure, network error, or one of two server
 * errors.
 */
package com.netflix.nfgsdk.internal.g

enum class RequestStatus {
    Ok,
    Unknown,
    NetworkError,
    ServerInternalError,
    ServerUnavailableError,
}
