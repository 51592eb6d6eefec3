package com.netflix.mediaclient.service.deviceauth.c

import android.content.Context
import com.netflix.mediaclient.service.deviceauth.b.start
import com.netflix.mediaclient.util.`Request$ResourceLocationType`

/** Makes the ESN from the device type, the Widevine system id and the app's device id. */
class AuthFailureError(
    private val context: Context,
    private val deviceType: `Request$ResourceLocationType`,
    private val widevineIds: start,
) {
    fun AuthFailureError(): JSONException =
        JSONException("NFANDROID-" + deviceType.name + "-" + widevineIds.AuthFailureError + "-" + widevineIds.NetworkError)
}
