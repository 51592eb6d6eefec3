/*
 * Types that write themselves to a JSONObject, a marker subtype, and one view enum.
 */
package com.netflix.cl.model

import org.json.JSONException
import org.json.JSONObject

interface JsonSerializer {
    @Throws(JSONException::class)
    fun toJSONObject(): JSONObject
}

interface TrackingInfo : JsonSerializer

enum class AppView { ngdpUi }
