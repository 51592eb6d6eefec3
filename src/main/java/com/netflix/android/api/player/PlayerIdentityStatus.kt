package com.netflix.android.api.player

/**
 * Status of one player's identity lookup.
 */
enum class PlayerIdentityStatus {
    OK,
    NOT_FOUND,
    UNAVAILABLE,
}
