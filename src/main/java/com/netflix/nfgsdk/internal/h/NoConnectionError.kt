/*
 * Implements NetflixMessaging by forwarding push tokens, push event types and deep links to the
 * ErrorReporter and the Logger. Construction registers platformListener with the platform. Once
 * that listener is called with a UserAgent, it attaches a ProfileChangeListener and sends any
 * stored push token, and each successful profile change sends it again. Incoming tokens are
 * forwarded at once, event types are mapped to ErrorReporter constants, and deep links get a
 * processedByGame query parameter before being added as a Logger context.
 */
package com.netflix.nfgsdk.internal.h

import android.content.Context
import com.netflix.android.api.msg.NetflixMessaging
import com.netflix.cl.Logger
import com.netflix.cl.model.context.DeepLinkInput
import com.netflix.d.e.ErrorReporter
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener
import com.netflix.mediaclient.service.valueOf
import com.netflix.mediaclient.util.removeExclusiveContext
import com.netflix.mediaclient.util.removeIfExclusiveContext
import com.netflix.nfgsdk.internal.Request

internal class NoConnectionError(
    netflixSdk: Request,
    private val messagingClient: ErrorReporter,
    pushMessageLogger: com.netflix.msl.io.ParseError

) : NetflixMessaging {
    private val netflixPlatform: NetflixPlatform = netflixSdk.netflixPlatform
    private val appContext: Context = netflixSdk.gameAppContext.ParseError()

    /**
     * The stored value comes from removeExclusiveContext.NetworkError called with appContext,
     * "nf_push_token" and null. It is forwarded only when non-null, so nothing is sent when that
     * call returns null.
     */
    private fun sendStoredToken() {
        Log.NetworkError("nf_NetflixMessagingImpl", "send stored token")
        val token = removeExclusiveContext.NetworkError(
            appContext,
            "nf_push_token",
            null
        )

        if (token != null) {
            messagingClient.reportError(token)
        }
    }

    private fun registerProfileListener(userAgent: UserAgent?) {
        val listener = ProfileChangeListener(this)
        userAgent?.addListener(listener)
    }

    private class ProfileChangeListener constructor(private val owner: NoConnectionError) :
        UserStatusListener {
        override fun onLogin() {}

        override fun onLogout(logoutReason: UserAgent.LogoutReason) {}

        /**
         * A failed profile change sends nothing.
         */
        override fun onProfileChange(success: Boolean) {
            if (success) {
                Log.NetworkError("nf_NetflixMessagingImpl", "UserStatusListener onProfileChange")
                owner.sendStoredToken()
            }
        }
    }

    private val platformListener = object : valueOf {
        override fun NoConnectionError(userAgent: UserAgent) {
            Log.ParseError("nf_NetflixMessagingImpl", "NetflixPlatformListener onInitialized")

            registerProfileListener(userAgent)
            sendStoredToken()
        }

        override fun ParseError(status: Status) {}
    }

    /**
     * platformListener is declared above this block, so it is already initialized when passed
     * here. Moving this block above that declaration would hand over null.
     */
    init {
        netflixPlatform.NoConnectionError(platformListener)
    }

    override fun onPushToken(pushDeviceToken: String) {
        messagingClient.reportError(pushDeviceToken)
    }

    override fun onMessagingEvent(eventType: NetflixMessaging.MessagingEventType, jsonData: String) {
        // The when has no else branch, so a new MessagingEventType value stops compilation until
        // it is mapped.
        val internalEventType = when (eventType) {
            NetflixMessaging.MessagingEventType.PushNotificationReceived -> com.netflix.d.e.ParseError.RECEIVED
            NetflixMessaging.MessagingEventType.PushNotificationPresented -> com.netflix.d.e.ParseError.PRESENTED
            NetflixMessaging.MessagingEventType.PushNotificationAcknowledged -> com.netflix.d.e.ParseError.ACKNOWLEDGED
            NetflixMessaging.MessagingEventType.PushNotificationDismissed -> com.netflix.d.e.ParseError.DISMISSED
            NetflixMessaging.MessagingEventType.PushNotificationIgnored -> com.netflix.d.e.ParseError.IGNORED
            NetflixMessaging.MessagingEventType.LocalNotificationScheduled -> com.netflix.d.e.ParseError.SCHEDULED
        }
        messagingClient.reportError(internalEventType, jsonData)
    }

    override fun onDeeplinkReceived(deepLinkURL: String, processedByGame: Boolean) {
        Log.ParseError(
            "nf_NetflixMessagingImpl", "onDeeplinkReceived(deepLinkURL=$deepLinkURL, processedByGame=$processedByGame)"
        )

        // URLs for which removeIfExclusiveContext.AuthFailureError returns true are skipped
        // entirely. Example: ("x?a=1", true) becomes "x?a=1&processedByGame=true", while ("x",
        // false) becomes "x?processedByGame=false".
        if (!removeIfExclusiveContext.AuthFailureError(deepLinkURL)) {
            val url = StringBuilder(deepLinkURL)
            if (deepLinkURL.contains("?")) {
                url.append("&")
            } else {
                url.append("?")
            }

            url.append("processedByGame=").append(processedByGame)

            val context = DeepLinkInput(url.toString(), 1.0)
            Logger.addContext(context)
        }
    }

}
