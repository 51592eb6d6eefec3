package com.netflix.mediaclient.service.user.d

import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.nfgsdk.internal.graphql.data.b.AccessDeniedErrorAction
import com.netflix.nfgsdk.internal.graphql.data.b.LimitsExceededErrorType

/** Turns a refused NGP access check into the status the SDK reports. */
object valueOf {
    object ParseError {
        /**
         * Access denied: a required app update has its own code, a player who must sign up is
         * ineligible, any other action is a failed sign-in. The server's message goes along.
         */
        @JvmStatic
        fun ParseError(action: AccessDeniedErrorAction, message: String?): Status =
            withMessage(
                when (action) {
                    AccessDeniedErrorAction.APP_UPDATE_REQUIRED -> StatusCode.NGP_ACCESS_APP_UPDATE_REQUIRED
                    AccessDeniedErrorAction.NEEDS_SIGNUP -> StatusCode.USER_SIGNIN_FAILURE_INELIGIBLE
                    else -> StatusCode.USER_SIGNIN_FAILURE_DEFAULT
                },
                message
            )

        /** A limit exceeded (slots or tokens): a failed sign-in with the server's message. */
        @JvmStatic
        fun AuthFailureError(reason: LimitsExceededErrorType?, message: String?): Status =
            withMessage(StatusCode.USER_SIGNIN_FAILURE_DEFAULT, message)

        private fun withMessage(code: StatusCode, message: String?): Status =
            NetflixStatus(code).apply {
                if (message != null) {
                    NetworkError(message)
                    AuthFailureError(true)
                }
            }
    }
}
