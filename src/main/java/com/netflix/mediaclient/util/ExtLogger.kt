package com.netflix.mediaclient.util

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration

/** Tells the kind of device from the system's features and screen. */
object ExtLogger {
    /** A set-top box: a TV device without a built-in screen of its own. */
    @JvmStatic
    fun AuthFailureError(context: Context): Boolean =
        JSONException(context) && context.packageManager.hasSystemFeature("android.hardware.hdmi.cec")

    /** A TV. */
    @JvmStatic
    fun JSONException(context: Context): Boolean =
        context.packageManager.hasSystemFeature(PackageManager.FEATURE_LEANBACK)

    /** A Chromebook. */
    @JvmStatic
    fun ParseError(context: Context): Boolean =
        context.packageManager.hasSystemFeature("org.chromium.arc.device_management")

    /** A smart display. */
    @JvmStatic
    fun NetworkError(context: Context): Boolean =
        context.packageManager.hasSystemFeature("android.hardware.type.embedded")

    /** A tablet: the smallest screen side is 600 dp or more. */
    @JvmStatic
    fun NoConnectionError(context: Context): Boolean =
        context.resources.configuration.smallestScreenWidthDp >= 600 &&
            context.resources.configuration.smallestScreenWidthDp != Configuration.SMALLEST_SCREEN_WIDTH_DP_UNDEFINED
}
