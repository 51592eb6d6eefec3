package com.netflix.msl.client

import com.netflix.msl.EsnMigrationFailedNoNetworkException
import com.netflix.msl.MslCryptoException
import com.netflix.msl.MslEntityAuthException
import com.netflix.msl.client.e.NoConnectionError
import com.netflix.msl.client.e.values
import com.netflix.msl.client.error.KeyRequestFailedException
import com.netflix.msl.client.error.RestoreKeyFailedException
import java.util.UUID
import java.util.concurrent.TimeUnit

class SessionIdProvider {
    private var sessionId: String? = null
    private var lastTime = 0L
    private val sessionTimeout: Long = TimeUnit.MINUTES.toMillis(30)
    /**
     * Returns the current SessionId, creating one if none exists; returns null once the session has expired.
     */
    fun sessionId(): String? {
        // A lastTime of 0 means no refresh has been recorded, so elapsed is 0 and the session
        // cannot expire. Example: refreshed at t, called at t + 31 min, so elapsed is 31 min,
        // which is at least the 30 min limit.
        val elapsed = if (lastTime > 0) com.netflix.mediaclient.service.user.NoConnectionError.JSONException() - lastTime else 0L
        // Expiry only clears the id. Every later call returns null until reset() zeroes lastTime,
        // and only then is a new UUID created.
        if (elapsed >= sessionTimeout) {
            sessionId = null
        } else if (sessionId == null) {
            sessionId = UUID.randomUUID().toString()
        }
        return sessionId
    }

    /**
     * Clears the last refresh time so the session is not treated as expired by [sessionId].
     */
    fun reset() {
        lastTime = 0L
    }
    /**
     * Records the current time as the point from which the [sessionId] expiry is measured.
     */
    fun refresh() {
        lastTime = com.netflix.mediaclient.service.user.NoConnectionError.JSONException()
    }

    companion object {
        /**
         * Resolves the request class at runtime and instantiates it reflectively.
         */
        @JvmStatic
        @Throws(
            MslCryptoException::class,
            MslEntityAuthException::class,
            EsnMigrationFailedNoNetworkException::class,
            KeyRequestFailedException::class,
            RestoreKeyFailedException::class
        )
        fun createRequest(e0: NoConnectionError, e1: values): Request {
            try {
                // The hidden lookup names the client's own Request type, which no class of this build implements.
                return (Request::class.java as Class<*>)
                        .getDeclaredConstructor(NoConnectionError::class.java, values::class.java )
                        .newInstance(e0, e1) as Request
            } catch (t: Throwable) {
                // Reflective construction wraps the constructor's exception in
                // InvocationTargetException. Rethrowing the cause lets callers see the declared
                // exception types directly.
                throw t.cause ?: t
            }
        }
    }
}
