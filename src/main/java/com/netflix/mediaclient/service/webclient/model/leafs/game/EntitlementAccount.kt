package com.netflix.mediaclient.service.webclient.model.leafs.game

import com.netflix.mediaclient.android.app.Status
import com.netflix.nfgsdk.internal.graphql.data.b.AccessDeniedErrorAction
import com.netflix.nfgsdk.internal.graphql.data.b.LimitsExceededErrorType

/**
 * The answer to an NGP access check: its status and, when access was refused, why (denied, or a
 * limit exceeded).
 */
class EntitlementAccount(
    private val status: Status,
    private val denied: Denied?,
    private val limitExceeded: LimitExceeded?,
) {
    /** The status of the check. */
    fun JSONException(): Status = status

    /** Why access was denied, or null. */
    fun ParseError(): Denied? = denied

    /** Which limit was exceeded, or null. */
    fun NoConnectionError(): LimitExceeded? = limitExceeded

    override fun toString(): String = "EntitlementAccount(status=$status, denied=$denied, limitExceeded=$limitExceeded)"

    /** Access denied: what the app is asked to do, and the message for the player. */
    class Denied(private val action: AccessDeniedErrorAction, private val message: String?) {
        fun AuthFailureError(): AccessDeniedErrorAction = action

        fun NoConnectionError(): String? = message

        override fun toString(): String = "Denied($action)"
    }

    /** A limit exceeded: which one, and the message for the player. */
    class LimitExceeded(private val reason: LimitsExceededErrorType?, private val message: String?) {
        fun NoConnectionError(): LimitsExceededErrorType? = reason

        fun AuthFailureError(): String? = message

        override fun toString(): String = "LimitExceeded($reason)"
    }
}
