/*
 * Holds the values read from decrypted JSON, turning the nested appid object into an
 * AuthFailureError next to the kmgm and bugsnag strings.
 */
package com.netflix.nfgsdk.internal.c

import org.json.JSONObject

/**
 * [NetworkError] represents the game data parsed from a decrypted JWE payload.
 */
internal data class NetworkError(
    val appId: AuthFailureError,
    val kmgm: String,
    val bugsnag: String
) {
    companion object {
        /**
         * A missing appid, id, version, key or bugsnag makes the get calls throw JSONException,
         * while a missing kmgm becomes an empty string.
         */
        fun parse(json: JSONObject): NetworkError {
            val appId = json.getJSONObject("appid").run {
                AuthFailureError(
                    getString("id"),
                    getInt("version"),
                    getString("key")
                )
            }
            val bugsnag =  json.getString("bugsnag")
            val kmgm = json.optString("kmgm", "")

            return NetworkError(appId, kmgm, bugsnag)
        }
    }
}
