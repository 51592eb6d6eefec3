/*
 * Shared status instances that carry only a code; each has no message and does not show one on the
 * error screen.
 */
package com.netflix.mediaclient.android.app

import com.netflix.mediaclient.StatusCode

/** The fixed statuses the SDK reports. */
object Statuses {
    /**
     * The only success here: its code is 0, so AuthFailureError() is true, while every other
     * status below has a negative code and counts as a failure.
     */
    @JvmField val ParseError: Status = ServerError(StatusCode.OK)
    @JvmField val isDisabled: Status = ServerError(StatusCode.NGP_ACCESS_APP_UPDATE_REQUIRED)
    /**
     * Logging a status prints its code name, for example Status(INIT_FAILURE).
     */
    @JvmField val reportOnStartSession: Status = ServerError(StatusCode.INIT_FAILURE)
    @JvmField val `Logger$State`: Status = ServerError(StatusCode.OFFLINE_TOKEN_EXPIRED)
    @JvmField val NetworkError: Status = ServerError(StatusCode.NO_CONNECTIVITY)
    @JvmField val dumpEvent: Status = ServerError(StatusCode.USER_NOT_INITIALIZED)
    @JvmField val eventAdded: Status = ServerError(StatusCode.DRM_FAILURE_CDM_GENERIC_ERROR)
    @JvmField val reinitForVppa: Status = ServerError(StatusCode.DRM_FAILURE_MEDIADRM_STATE_EXCEPTION)
    /**
     * Typed as ServerError rather than Status, unlike the fields around it.
     */
    @JvmField val removeExclusiveContext = ServerError(StatusCode.ESN_MIGRATION_REQUIRED)
    @JvmField val shouldSample: Status = ServerError(StatusCode.PROFILE_SWITCH_UNKNOWN_PROFILE)
    @JvmField val getSession: Status = ServerError(StatusCode.PROFILE_SWITCH_NO_GAME_PROFILE)
    @JvmField val startSession: Status = ServerError(StatusCode.PROFILE_SWITCH_NO_USER_TOKEN)
    @JvmField val removeContext: Status = ServerError(StatusCode.PROFILE_SWITCH_WRONG_PIN)
    @JvmField val `NetflixAppPlatform$NetflixAppPlatformImpl`: Status = ServerError(StatusCode.CONSUME_SSO_TOKEN_FAILURE)
}
