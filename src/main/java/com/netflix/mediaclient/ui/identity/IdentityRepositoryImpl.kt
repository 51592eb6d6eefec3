/*
 * Loads the user's profiles, checks whether a handle is available and sets a handle, and all three
 * wait for the UserAgent through NetflixPlatformProvider's agent-ready listener. The profile
 * lookup reports through a callback. The two handle calls are suspend functions that use
 * suspendCoroutine to turn the listener into a coroutine, then run their request on a new IO
 * scope. currentProfile is the only mutable state, written when profiles load. Setting a handle
 * also asks the agent to refresh profiles before the caller resumes.
 */
package com.netflix.mediaclient.ui.identity

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Statuses
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.AgentReadyListener
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.internal.playeridentity.NoConnectionError
import com.netflix.nfgsdk.internal.playeridentity.network.CheckHandleAvailabilityRequest
import com.netflix.nfgsdk.internal.playeridentity.network.SetHandleRequest
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class IdentityRepositoryImpl: IdentityRepository {
    /**
     * Written on each onReady in getProfilesList, and used there as the active profile when the
     * agent returns no profile list.
     */
    private var currentProfile: UserProfile? = null

    // A fresh handler for every launched request
    private val exceptionHandler: CoroutineExceptionHandler
        get() = CoroutineExceptionHandler { _, throwable ->
            Log.NoConnectionError(TAG, "Request failed: $throwable")
        }

    override fun getProfilesList(onResponse: (status: Status, profilesList: List<UserProfile>, activeProfile: UserProfile?) -> Unit) {
        NetflixPlatformProvider.registerAgentReadyListener(
                UserAgent::class.java,
                object : AgentReadyListener<UserAgent> {
                    override fun onReady(agent: UserAgent) {
                        // getAllProfiles can return null, which the safe call keeps as null so the
                        // branch below can choose the fallback response.
                        val profiles = agent.getAllProfiles()?.toList()
                        currentProfile = agent.getCurrentProfile()
                        // If the list is null, the caller still gets a response, with an empty
                        // list and the stored current profile.
                        profiles?.let {
                            onResponse(Statuses.ParseError, it, agent.getCurrentProfile())
                        } ?: onResponse(Statuses.ParseError, emptyList(), currentProfile)

                    }

                    override fun onFailed() {
                        Log.NoConnectionError(TAG, "getProfilesList NetflixPlatformProvider registerAgentReadyListener failed")
                        // When the agent cannot be obtained, the list is empty and the active
                        // profile is null, so callers must handle both.
                        onResponse(Statuses.reportOnStartSession, emptyList(), null)
                    }
                }
        )
    }

    override suspend fun checkHandleAvailability(handle: String): CheckHandleAvailabilityRequest.Result {
        // The caller stays suspended until either the launched request or onFailed calls resume on
        // cont.
        return suspendCoroutine { cont ->
            NetflixPlatformProvider.registerAgentReadyListener(UserAgent::class.java, object : AgentReadyListener<UserAgent> {
                override fun onReady(agent: UserAgent) {
                    val request = CheckHandleAvailabilityRequest(agent, handle)
                    // A new scope on Dispatchers.IO runs the network call off the thread that
                    // delivers onReady. The scope is not tied to the caller, so cancelling the
                    // caller does not cancel the request.
                    val androidIOScope = CoroutineScope(Dispatchers.IO)
                    androidIOScope.launch(exceptionHandler) {
                        val response = request.checkAvailability()
                        Log.NetworkError(TAG, "CheckHandleAvailabilityRequest $handle Response $response")
                        cont.resume(response)
                    }
                }

                override fun onFailed() {
                    Log.NoConnectionError(TAG, "checkHandleAvailability registerAgentReadyListener failed")
                    // A failure to obtain the agent becomes an ordinary Result carrying
                    // NoConnectionError.Unknown rather than an exception.
                    cont.resume(CheckHandleAvailabilityRequest.Result(NoConnectionError.Unknown, null))
                }

            })
        }
    }

    override suspend fun setHandle(handle: String): SetHandleRequest.Result {
        return suspendCoroutine { cont ->
            NetflixPlatformProvider.registerAgentReadyListener(UserAgent::class.java, object : AgentReadyListener<UserAgent> {
                override fun onReady(agent: UserAgent) {
                    val request = SetHandleRequest(agent, handle)
                    val androidIOScope = CoroutineScope(Dispatchers.IO)
                    androidIOScope.launch(exceptionHandler) {
                        val response = request.setHandle()
                        Log.NetworkError(TAG, "CheckHandleAvailabilityRequest $handle Response $response")
                        // The profile refresh is requested after the handle request returns and
                        // before the caller is resumed.
                        agent.refreshProfiles(null)
                        cont.resume(response)
                    }
                }

                override fun onFailed() {
                    Log.NoConnectionError(TAG, "checkHandleAvailability registerAgentReadyListener failed")
                    // Failure is reported the same way as in checkHandleAvailability, with
                    // NoConnectionError.Unknown and both remaining fields null.
                    cont.resume(SetHandleRequest.Result(NoConnectionError.Unknown, null, null))
                }

            })
        }
    }

    companion object {
        /**
         * Tag used for every log line this class writes.
         */
        const val TAG = "IdentityRepositoryImpl"
    }
}
