/*
 * Discrete events for the client logger. Each class passes its fields up to Data, and each init
 * block appends a type name, superclass first. Data then writes those names in reverse, so
 * AppHeartbeat is stored as ["DiscreteEvent","AppHeartbeat"] and written as "type":
 * ["AppHeartbeat","DiscreteEvent"].
 */
package com.netflix.cl.model.event.discrete

import com.netflix.cl.model.Data
import com.netflix.cl.model.TrackingInfo

/** An event that happens at one moment, as opposed to a session that lasts. */
open class DiscreteEvent(vararg fields: Pair<String, Any?>) : Data(*fields) {
    /**
     * This runs before any subclass init, so "DiscreteEvent" is always last in the written type
     * array.
     */
    init {
        addContextType("DiscreteEvent")
    }
}

open class TypedDiscreteEvent(type: String, vararg fields: Pair<String, Any?>) : DiscreteEvent(*fields) {
    init {
        addContextType(type)
    }
}

class AppHeartbeat : TypedDiscreteEvent("AppHeartbeat")

/**
 * userId and trackingInfo come before the extra fields, and each is left out of the JSON when
 * null; trackingInfo is written as a nested object. This class adds no type name of its own, so
 * PushNotificationPresented writes ["PushNotificationPresented","DiscreteEvent"].
 */
open class DiscreteEventTracked(type: String, userId: String?, trackingInfo: TrackingInfo?, vararg fields: Pair<String, Any?>) :
    TypedDiscreteEvent(type, "userId" to userId, "trackingInfo" to trackingInfo, *fields)

class PushNotificationReceived(receivedTime: Long, userId: String?, trackingInfo: TrackingInfo?) :
    DiscreteEventTracked("PushNotificationReceived", userId, trackingInfo, "receivedTime" to receivedTime)

class PushNotificationPresented(userId: String?, trackingInfo: TrackingInfo?) :
    DiscreteEventTracked("PushNotificationPresented", userId, trackingInfo)

class PushNotificationAcknowledged(userId: String?, trackingInfo: TrackingInfo?) :
    DiscreteEventTracked("PushNotificationAcknowledged", userId, trackingInfo)

class PushNotificationDismissed(userId: String?, trackingInfo: TrackingInfo?) :
    DiscreteEventTracked("PushNotificationDismissed", userId, trackingInfo)

/**
 * payload is Any?, so ExtCLUtils picks its form: a JsonSerializer nests, an enum becomes its name,
 * arrays and collections become JSONArray, and anything else is put as is.
 */
class LocalNotificationScheduled(duration: Long, payload: Any?, userId: String?, trackingInfo: TrackingInfo?) :
    DiscreteEventTracked("LocalNotificationScheduled", userId, trackingInfo, "duration" to duration, "payload" to payload)
