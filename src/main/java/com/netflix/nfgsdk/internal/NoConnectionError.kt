package com.netflix.nfgsdk.internal

import android.content.Context
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.j.GameSessionAgent

/**
 * context is a plain constructor parameter, not a property, so subclasses see only the four
 * protected values.
 */
abstract class NoConnectionError(
    context: Context,
    protected val gameAppContext: GameAppContext,
    protected val netflixPlatform: NetflixPlatform,
    protected val userAgent: UserAgent,
    protected val gameSession: GameSessionAgent,
) {
    /**
     * Checks the user authorization and reports the result through the callback.
     */
    abstract fun checkUserAuth(callback: AuthCallback)

    /**
     * Declared as a fun interface so callers can pass a lambda.
     */
    fun interface AuthCallback {
        /**
         * Called with the result of checkUserAuth
         *
         * @param statusCode statusCode indicating success (StatusCode.OK) or failure
         * @param logReason reason of the result
         */
        fun onCheckUserAuth(statusCode: StatusCode, logReason: String)
    }
}
