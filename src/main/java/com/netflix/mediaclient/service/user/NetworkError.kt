package com.netflix.mediaclient.service.user

import android.os.Handler
import com.netflix.mediaclient.service.msl.MslAgent

/** What a user workflow works with: the agent's handler, the agent, the MSL agent and the user manager. */
abstract class NetworkError(
    @JvmField protected val ParseError_3: Handler,
    @JvmField protected val JSONException: UserAgentImpl,
    @JvmField protected val AuthFailureError_3: MslAgent,
) {
    @JvmField
    protected val NoConnectionError: Logger = JSONException.currentUserManager
}
