package com.netflix.mediaclient.util

import android.content.Context
import com.netflix.mediaclient.service.deviceauth.NetworkError
import java.util.UUID

/** The Widevine scheme, and the ESN saved to tell when it changes. */
object eventAdded {
    private const val KEY = "nf_drm_esn"

    @JvmStatic
    fun JSONException(): UUID = UUID(-0x121074568629b532L, -0x5c37d8232ae2de13L)

    /** Compares the ESN with the one saved; the first one seen is saved. */
    @JvmStatic
    fun NoConnectionError(esnProvider: com.netflix.mediaclient.service.deviceauth.c.JSONException): NetworkError {
        val context = com.netflix.mediaclient.service.values.NetworkError().ParseError()
        val esn = esnProvider.`Request$ResourceLocationType`()
        val saved = removeExclusiveContext.NetworkError(context, KEY, null) ?: esn.also { ParseError(context, it) }
        return if (saved == esn) NetworkError.NO_ESN_MIGRATION_L3 else NetworkError.ESN_CHANGED
    }

    @JvmStatic
    fun ParseError(context: Context, esn: String) {
        removeExclusiveContext.AuthFailureError(context, KEY, esn)
    }
}
