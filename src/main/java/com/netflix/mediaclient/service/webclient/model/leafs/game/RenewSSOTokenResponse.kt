package com.netflix.mediaclient.service.webclient.model.leafs.game

/** The answer to an MSL request: the payload body and the HTTP response headers. */
class RenewSSOTokenResponse(
    @JvmField val JSONException: ByteArray,
    @JvmField val AuthFailureError: Map<String, List<String>>,
) {
    companion object {
        /** Reads the whole payload of a message. */
        @JvmStatic
        fun JSONException(input: com.netflix.msl.b.valueOf): ByteArray = input.readBytes()
    }
}
