package com.netflix.mediaclient.service.msg

/** A path request as sent in an MSL payload: path, method, headers, query and body. */
class RevokePushConsentResponse(
    @JvmField val NoConnectionError: String?,
    @JvmField val AuthFailureError: String?,
    @JvmField val ParseError: Map<String, String>?,
    @JvmField val NetworkError: Any?,
    @JvmField val JSONException_3: String?,
)
