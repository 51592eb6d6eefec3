/*
 * Declares a service that registers and revokes a messaging token through suspending calls and
 * reports messaging events without suspending. Each call returns a com.netflix.d.JSONException
 * with Unit and an error type of its own.
 */
package com.netflix.d.e

interface MessagingService {
    suspend fun registerMessagingToken(messagingToken: String): com.netflix.d.JSONException<Unit, RegisterTokenError>

    suspend fun revokeMessagingToken(messagingToken: String): com.netflix.d.JSONException<Unit, RevokeTokenError>


    /**
     * RegisterTokenError and RevokeTokenError have the same shape but are separate, non-interchangeable
     * types.
     */
    interface RegisterTokenError {
        // Status code and message are private, so callers see them only through the generated
        // toString, equals and hashCode.
        data class RequestFailed(private val statusCode: Int, private val message: String?): RegisterTokenError

        // A single object, so callers can compare against it directly; toString gives just
        // "Timeout" rather than the default class name and hash.
        object Timeout : RegisterTokenError {
            override fun toString(): String = "Timeout"
        }
    }

    interface NotifyEventError {
        data class Failed(private val throwable: Throwable) : NotifyEventError
    }

    interface RevokeTokenError {
        data class RequestFailed(private val statusCode: Int, private val message: String?) : RevokeTokenError

        object Timeout : RevokeTokenError {
            override fun toString(): String = "Timeout"
        }
    }

    fun notifyMessagingEvent(messagingEvent: ParseError, jsonData: String): com.netflix.d.JSONException<Unit, NotifyEventError>
}
