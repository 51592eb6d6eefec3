/*
 * Implements NetflixPlayerIdentity on top of a user agent that the platform hands over
 * asynchronously: the init block registers a listener that stores the user agent and a session
 * getter once they are ready. Until then both fields are null, so getCurrentPlayer returns null
 * and getPlayerIdentities delivers ERROR_PLATFORM_NOT_INITIALIZED. getCurrentPlayer answers
 * synchronously from the current profile, while getPlayerIdentities runs a network lookup on the
 * IO dispatcher and hands the result to the callback on the main thread. Each call reports through
 * identityLogger, tagged with the value from customIdentity.
 */
package com.netflix.nfgsdk.internal.playeridentity

import com.netflix.android.api.player.NetflixPlayerIdentity
import com.netflix.android.api.player.NetflixPlayerIdentity.GetPlayerIdentitiesCallback
import com.netflix.android.api.player.NetflixPlayerIdentity.GetPlayerIdentitiesResult
import com.netflix.android.api.player.PlayerIdentity
import com.netflix.android.api.player.RequestStatus
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.valueOf
import com.netflix.nfgsdk.internal.Request
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class ParseError private constructor(sdk: Request, logger: JSONException) :
    NetflixPlayerIdentity {

    /**
     * Public entry point, which supplies a LocaleEventLogger as the logger passed on to
     * identityLogger.
     */
    constructor(sdk: Request) : this(sdk, com.netflix.mediaclient.util.l10n.LocaleEventLogger())

    private val identityLogger = AuthFailureError(logger)
    /**
     * Set only by the listener callback; null until the platform finishes initializing.
     */
    private var userAgent: UserAgent? = null
    private var nflxv4CustomIdentityGetter: com.netflix.mediaclient.service.AuthFailureError? = null

    /**
     * Start listening for user agent state change immediately
     */
    init {
        // Registering in init means no public method can be called before the listener exists.
        sdk.netflixPlatform.NoConnectionError(object : valueOf {
            override fun NoConnectionError(userAgent: UserAgent) {
                this@ParseError.userAgent = userAgent
                // Stored under the base type; customIdentity casts it back to GameSessionAgent to
                // read its value.
                this@ParseError.nflxv4CustomIdentityGetter =
                    sdk.netflixPlatform.ParseError()
                        .AuthFailureError(com.netflix.nfgsdk.internal.j.GameSessionAgent::class.java)
                        as com.netflix.mediaclient.service.AuthFailureError
            }

            // On failure the fields stay null, so later calls take their not-initialized paths.
            override fun ParseError(status: Status) {
                Log.NoConnectionError(TAG, "onInitializationFailed $status")
            }
        })
    }

    /**
     * Reads the value reported alongside each request from the identity service,
     * or null while the service is not available yet.
     */
    private fun customIdentity(): String? {
        // Before initialization this reports null rather than failing.
        val getter = nflxv4CustomIdentityGetter ?: return null
        return (getter as com.netflix.nfgsdk.internal.j.GameSessionAgent).TimeoutError()
    }

    override fun getCurrentPlayer(): PlayerIdentity? {
        // The labeled lets return explicitly, so each of the three outcomes reports exactly once;
        // a profile without a ucid gets the literal text "null" as its id.
        return userAgent?.let uaNotNullLet@{ userAgent ->
            userAgent.getCurrentProfile()?.let currentProfNotNullLet@{ currentProfile ->
                val identity: PlayerIdentity = NetworkError(
                    currentProfile.ucid ?: "null",
                    currentProfile.fullHandle
                )

                identityLogger.reportCurrentIdentity(identity, customIdentity(), null)
                return identity
            } ?: run {
                val msg = "No profile selected"
                identityLogger.reportCurrentIdentity(null, customIdentity(), msg)
                Log.NetworkError(TAG, "getCurrentPlayer() returned null. No profile was selected")
                return null
            }
        } ?: run {
            val msg = "User agent not initialized"
            identityLogger.reportCurrentIdentity(null, customIdentity(), msg)
            Log.NetworkError(TAG, "getCurrentPlayer() returned null. User agent is not initialized")
            return null
        }
    }

    /**
     * Looks up the player identities for the given player ids in the background
     * and delivers the result to the callback on the main thread.
     *
     * @param playerIds the ids of the players to look up.
     * @param callback receives the identities and/or an error status.
     */
    override fun getPlayerIdentities(
        playerIds: List<String>,
        callback: GetPlayerIdentitiesCallback
    ) {
        // The request is reported on the caller's thread, before any background work starts.
        identityLogger.reportIdentities(playerIds, customIdentity())

        // Each call creates its own scope, so no two lookups share a job.
        CoroutineScope(Dispatchers.IO).launch {
            // Any Exception from the lookup becomes an ERROR_UNKNOWN result carrying the
            // exception's message, so the callback is still invoked.
            val typedResult: GetPlayerIdentitiesResult = try {
                userAgent?.let userAgentLet@{ userAgent ->
                    val getIdentitiesCall =
                        com.netflix.nfgsdk.internal.playeridentity.network.ParseError(userAgent, playerIds)
                    getIdentitiesCall.getPlayerIdentities()
                } ?: run {
                    Log.NetworkError(TAG, "getPlayerIdentities() returned null. User agent is not initialized")
                    // This calls the private result builder below, not the logger type of the same
                    // name.
                    JSONException(RequestStatus.ERROR_PLATFORM_NOT_INITIALIZED)
                }
            } catch (throwable: Exception) {
                Log.NoConnectionError(TAG, "Failed ${throwable.localizedMessage}")
                JSONException(RequestStatus.ERROR_UNKNOWN, throwable.localizedMessage)
            }

            // The response is reported on the IO thread, before the callback runs.
            identityLogger.reportResponse(typedResult.identities, typedResult.status, customIdentity())

            // The callback is switched to the main thread, so callers can touch UI from it.
            withContext(Dispatchers.Main) {
                callback.onGetPlayerIdentities(typedResult)
            }
        }
    }

    /**
     * Builds a failed result with the given status and optional message.
     */
    private fun JSONException(status: RequestStatus, message: String? = null): GetPlayerIdentitiesResult {
        // Failure results never carry identities, so callers must check status before reading
        // them.
        return GetPlayerIdentitiesResult(
            identities = null,
            status = status,
            message = message
        )
    }

    companion object {
        private const val TAG = "nf_NetflixPlayerIdentityImpl"
    }
}
