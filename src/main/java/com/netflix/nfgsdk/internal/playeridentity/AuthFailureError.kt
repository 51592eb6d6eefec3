/*
 * Turns player identity requests, results and statuses into discrete events and passes each one to
 * the injected logger. Each report method builds exactly one event. Private extensions map the API
 * identity and enum types onto the event model's types. The class keeps no state beyond the
 * logger, so the report calls need no set order; the request and response events both carry a
 * requestId.
 */
package com.netflix.nfgsdk.internal.playeridentity

import com.netflix.android.api.player.NetflixPlayerIdentity
import com.netflix.android.api.player.PlayerIdentity
import com.netflix.android.api.player.PlayerIdentityStatus
import com.netflix.android.api.player.RequestStatus
import com.netflix.cl.model.event.discrete.game.GetCurrentPlayerIdentity
import com.netflix.cl.model.event.discrete.game.GetPlayerIdentitiesRequest
import com.netflix.cl.model.event.discrete.game.GetPlayerIdentitiesResponse
import com.netflix.cl.model.game.PlayerIdentity as DiscretePlayerIdentity
import com.netflix.cl.model.game.PlayerIdentityResult as DiscreteIdentityResult
import com.netflix.cl.model.game.PlayerIdentityServiceStatus as DiscretePlayerIdentityServiceStatus
import com.netflix.cl.model.game.PlayerStatus as DiscretePlayerStatus

internal class AuthFailureError(
    private val logger: JSONException
) {
    fun reportIdentities(playerIds: List<String>, requestId: String?) {
        logger.log(GetPlayerIdentitiesRequest(playerIds.toTypedArray(), requestId))
    }

    fun reportResponse(
        responses: Map<String, NetflixPlayerIdentity.PlayerIdentityResult>?,
        status: RequestStatus,
        requestId: String?
    ) {
        // Only the map's values are logged, in the map's iteration order, and the player-ID keys
        // are dropped. A null map and an empty map both give an empty array, so a response event
        // is still logged.
        val identityResults = responses?.values?.map {
            DiscreteIdentityResult(
                it.playerIdentity.toIdentity(),
                it.status.toPlayerStatus()
            )
        }?.toTypedArray() ?: emptyArray()

        logger.log(
            GetPlayerIdentitiesResponse(
                status.toServiceStatus(),
                identityResults,
                requestId
            )
        )
    }

    fun reportCurrentIdentity(
        identity: PlayerIdentity?,
        requestId: String?,
        sessionId: String?
    ) {
        // A null identity is logged as a null player identity instead of being skipped.
        logger.log(
            GetCurrentPlayerIdentity(
                identity.toIdentity(),
                sessionId,
                requestId
            )
        )
    }

    /**
     * Only playerId is carried over, so the handle never appears in logged events.
     */
    private fun PlayerIdentity?.toIdentity() = this?.let {
        DiscretePlayerIdentity(it.playerId)
    }

    /**
     * Both status mappings are exhaustive whens with no else branch, so a new enum constant stops
     * compilation until it is mapped.
     */
    private fun PlayerIdentityStatus.toPlayerStatus() = when (this) {
        PlayerIdentityStatus.OK -> DiscretePlayerStatus.ok
        PlayerIdentityStatus.NOT_FOUND -> DiscretePlayerStatus.notFound
        PlayerIdentityStatus.UNAVAILABLE -> DiscretePlayerStatus.unavailable
    }

    private fun RequestStatus.toServiceStatus() = when (this) {
        RequestStatus.OK -> DiscretePlayerIdentityServiceStatus.ok
        RequestStatus.ERROR_UNKNOWN -> DiscretePlayerIdentityServiceStatus.errorUnknown
        RequestStatus.ERROR_LIMIT_EXCEEDED -> DiscretePlayerIdentityServiceStatus.errorLimitExceeded
        RequestStatus.ERROR_NETWORK -> DiscretePlayerIdentityServiceStatus.errorNetwork
        RequestStatus.ERROR_PLATFORM_NOT_INITIALIZED -> DiscretePlayerIdentityServiceStatus.errorPlatformNotInitialized
    }
}
