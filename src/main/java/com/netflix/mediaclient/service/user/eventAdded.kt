/*
 * Switches the signed-in account to another profile online, on an IO coroutine. The server checks
 * the optional PIN and, on success, returns the profile's gamer id, logging id and access token,
 * which go into a copy of the locally known Profile. Each outcome goes through ended, which hands
 * the status and the server's message to the callback and posts it to the profile-change
 * listeners. This includes an unknown profile, a PIN refusal, another refusal and a thrown
 * exception.
 */
package com.netflix.mediaclient.service.user

import android.os.Handler
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.android.app.Statuses
import com.netflix.mediaclient.service.msl.MslAgent
import com.netflix.mediaclient.service.webclient.model.leafs.game.Profile
import com.netflix.nfgsdk.internal.graphql.data.ProfileSwitchMutation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Online profile switch (ProfileSwitch): the server checks the PIN and hands out the profile's gamer ids. */
class eventAdded(
    handler: Handler,
    agent: UserAgentImpl,
    mslAgent: MslAgent,
    private val eventLogger: com.netflix.mediaclient.service.logging.ParseError,
) : NetworkError(handler, agent, mslAgent), send {
    override fun NetworkError(profileId: String?, pin: String?, callback: UserAgentCallback?) {
        val profile = NoConnectionError.AuthFailureError(profileId) as? Profile
        // Without an id or a Profile to update there is nothing to send, so the switch fails at
        // once, on the caller's thread, with no server call.
        if (profileId == null || profile == null) {
            ended(Statuses.shouldSample, null, callback)
            return
        }
        CoroutineScope(Dispatchers.IO).launch {
            var message: String? = null
            val status: Status = try {
                // dataAssertNoErrors throws when the answer carries GraphQL errors, so such an
                // answer lands in the catch below as a network error.
                val answer = JSONException.NoConnectionError()
                    .mutate(ProfileSwitchMutation(profileId, pin), profileGuid = profileId, requestUserTokens = true)
                    .dataAssertNoErrors.ngpProfileSwitch
                val success = answer?.onNGPProfileSwitchSuccess
                val failure = answer?.onNGPProfileSwitchFailure
                // Only a failure carries a message for the player; on success, or on an empty
                // answer, the message stays null.
                message = failure?.localizedString?.value
                when {
                    success != null -> {
                        eventLogger.`Request$ResourceLocationType`()
                        // A copy of the profile holding the new ids and token is handed on with
                        // the PIN; the profile looked up above is left unchanged.
                        NoConnectionError.NetworkError(
                            profile.activated(success.ngpProfile.id, success.ngpProfile.loggingId, success.accessToken.token), pin
                        )
                        Statuses.ParseError
                    }
                    // Reasons whose enum name starts with PROFILE_ACCESS_PIN get their own status;
                    // every other failure reason falls to the next branch.
                    failure != null && failure.reason.toString().startsWith("PROFILE_ACCESS_PIN") -> Statuses.removeContext
                    failure != null -> Statuses.shouldSample
                    else -> NetflixStatus(StatusCode.SERVER_ERROR)
                }
            } catch (e: Exception) {
                Log.NetworkError("nf_userAgent_FlowProfile", e.localizedMessage ?: "", e)
                NetflixStatus(StatusCode.NETWORK_ERROR)
            }
            // Runs on the IO thread.
            ended(status, message, callback)
        }
    }

    private fun ended(status: Status, message: String?, callback: UserAgentCallback?) {
        Log.NetworkError("nf_userAgent_FlowProfile", "selectProfileEnded $status")
        canSendEvent.NetworkError(ParseError_3, status, message, NoConnectionError.NoConnectionError(), callback)
        start.NoConnectionError(ParseError_3, JSONException.statusListeners, status)
    }
}
