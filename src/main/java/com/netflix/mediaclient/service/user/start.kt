/*
 * Delivers login, logout and profile-change notices to every user status listener by posting to
 * the given handler, so listeners run on the handler's thread; the set is walked when the post
 * runs, not when the call is made.
 */
package com.netflix.mediaclient.service.user

import android.os.Handler
import com.netflix.mediaclient.android.app.Status

/** Tells the user status listeners, on the agent's handler. */
object start {
    @JvmStatic
    fun AuthFailureError(handler: Handler, listeners: Set<UserStatusListener>) {
        handler.post { listeners.forEach { it.onLogin() } }
    }

    @JvmStatic
    fun NoConnectionError(handler: Handler, listeners: Set<UserStatusListener>, logoutReason: UserAgent.LogoutReason) {
        handler.post { listeners.forEach { it.onLogout(logoutReason) } }
    }

    @JvmStatic
    fun NoConnectionError(handler: Handler, listeners: Set<UserStatusListener>, status: Status) {
        handler.post { listeners.forEach { it.onProfileChange(status.AuthFailureError()) } }
    }
}
