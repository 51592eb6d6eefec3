/*
 * Eight constants with no fields or methods; their ordinals follow declaration order, starting
 * with Ok.
 */
package com.netflix.nfgsdk.internal.playeridentity

enum class NoConnectionError {
    Ok,
    Unknown,
    NetworkError,
    ModerationError,
    UnavailableError,
    ValidationError,
    ServerInternalError,
    ServerUnavailableError,
}
