package com.netflix.android.api.player

/**
 * Gives the current player's identity and looks up other players by id.
 */
interface NetflixPlayerIdentity {

    interface GetPlayerIdentitiesCallback {
        fun onGetPlayerIdentities(result: GetPlayerIdentitiesResult)
    }

    /** [identities] maps each player id found to its result; null when [status] is not [RequestStatus.OK]. */
    class GetPlayerIdentitiesResult(
        @JvmField val identities: Map<String, PlayerIdentityResult>?,
        @JvmField val status: RequestStatus,
        @JvmField val message: String?,
    )

    /** [playerIdentity] is null unless [status] is [PlayerIdentityStatus.OK]. */
    class PlayerIdentityResult(
        @JvmField val status: PlayerIdentityStatus,
        @JvmField val playerIdentity: PlayerIdentity?,
    )

    fun getCurrentPlayer(): PlayerIdentity?

    fun getPlayerIdentities(playerIds: List<String>, callback: GetPlayerIdentitiesCallback)
}
