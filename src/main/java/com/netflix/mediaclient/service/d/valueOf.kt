package com.netflix.mediaclient.service.d

import com.netflix.android.volley.Request
import com.netflix.android.volley.VolleyError

/** Told of each request the network runs: before, its headers, its response or its error. */
interface valueOf {
    fun NoConnectionError(request: Request<*>)

    fun ParseError(request: Request<*>, response: com.netflix.msl.client.j.NetworkResponse)

    fun NetworkError(request: Request<*>, error: VolleyError)

    fun JSONException(request: Request<*>, headers: Map<String, String>)
}
