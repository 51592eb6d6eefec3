/*
 * Session events for the client logger. Logger.startSession gives each Session its id, and
 * SessionEnded carries that id back when the session closes, so the order is start, then end.
 */
package com.netflix.cl.model.event.session

import com.netflix.cl.model.AppView
import com.netflix.cl.model.Data

/** An event that lasts from [com.netflix.cl.Logger.startSession] to its end. */
open class Session(vararg fields: Pair<String, Any?>) : Data(*fields) {
    /**
     * This stays 0 until Logger.startSession assigns an id, and only code in the same module can
     * set it.
     */
    var id: Long = 0L
        internal set

    init {
        addContextType("Session")
    }
}

/**
 * The id is read at construction, so a SessionEnded built before startSession carries sessionId 0.
 * Its type array is just ["SessionEnded"], because it is not a Session.
 */
open class SessionEnded(lastStart: Session) : Data("sessionId" to lastStart.id) {
    init {
        addContextType("SessionEnded")
    }
}

/**
 * Written with "type": ["NavigationLevel","Session"]; view is written by enum name and
 * trackingInfo is dropped when null.
 */
class NavigationLevel(view: AppView, trackingInfo: Any?) : Session("view" to view, "trackingInfo" to trackingInfo) {
    init {
        addContextType("NavigationLevel")
    }
}
