package com.netflix.mediaclient.util

import com.google.gson.Gson

object VolleyError {
    private val gson = Gson()

    /** The shared Gson instance. */
    @JvmStatic
    fun JSONException(): Gson = gson
}
