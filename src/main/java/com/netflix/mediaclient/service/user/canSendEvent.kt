package com.netflix.mediaclient.service.user

import android.content.Context
import android.os.Handler
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.util.removeExclusiveContext
import com.netflix.nfgsdk.internal.storage.NgpStoreApi

/** Hands the end of a login, profile switch or shared-logout check back on the agent's handler. */
class canSendEvent {
    companion object {
        @JvmStatic
        fun NetworkError(handler: Handler, status: Status, message: String?, callback: UserAgentCallback?) {
            NetworkError(handler, status, message, null, callback)
        }

        @JvmStatic
        fun NetworkError(handler: Handler, status: Status, message: String?, profile: UserProfile?, callback: UserAgentCallback?) {
            callback ?: return
            handler.post { callback.onLogoutComplete(status, message ?: profile?.getProfileGuid()) }
        }

        /** True when another app logged out after this app last serviced a shared logout. */
        @JvmStatic
        fun NetworkError(context: Context, logoutStore: NgpStoreApi.LogoutStoreBlob?): Boolean =
            logoutStore != null &&
                logoutStore.creationTimeInMs > removeExclusiveContext.ParseError(context, "pref_ngp_logout_serviced_time", 0L)

        @JvmStatic
        fun ParseError(handler: Handler, shouldLogout: Boolean, callback: UserAgent.SharedLogoutCheckCallback) {
            handler.post { callback.onSharedLogoutCheckDone(shouldLogout) }
        }
    }
}
