package com.netflix.android.api.msg

/**
 * Push token, notification event and deep link reporting.
 */
interface NetflixMessaging {

    /** Lifecycle events of a notification. */
    enum class MessagingEventType {
        PushNotificationReceived,
        PushNotificationPresented,
        PushNotificationAcknowledged,
        PushNotificationDismissed,
        PushNotificationIgnored,
        LocalNotificationScheduled,
    }

    fun onPushToken(pushDeviceToken: String)

    fun onMessagingEvent(eventType: MessagingEventType, jsonData: String)

    fun onDeeplinkReceived(deepLinkURL: String, processedByGame: Boolean)
}
