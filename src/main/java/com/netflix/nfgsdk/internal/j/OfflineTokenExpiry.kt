package com.netflix.nfgsdk.internal.j

import org.json.JSONObject
import java.util.Base64

/** Reads the expiry (epoch ms) of an offline token: the "exp" seconds of its JWT payload. */
object OfflineTokenExpiry {
    @JvmStatic
    fun ParseError(token: String): Long =
        JSONObject(String(Base64.getUrlDecoder().decode(token.split('.')[1]))).getLong("exp") * 1000
}
