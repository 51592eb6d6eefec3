package com.netflix.android.api.player

/**
 * A player's id and public handle (null if the player has none).
 */
interface PlayerIdentity {
    val playerId: String
    val handle: String?
}
