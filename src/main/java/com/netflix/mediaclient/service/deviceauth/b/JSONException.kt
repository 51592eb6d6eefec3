package com.netflix.mediaclient.service.deviceauth.b

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.error.b.NoConnectionError

/** Reports DRM and crypto failures of the device authentication. */
class JSONException {
    fun AuthFailureError(source: NoConnectionError, statusCode: StatusCode, throwable: Throwable?) {
        Log.NoConnectionError("nf_drm_error", "%s failure %s: %s", source, statusCode, throwable)
    }
}
