package com.netflix.mediaclient.util

import android.content.Context
import android.content.pm.PackageInfo
import android.util.Base64

/** URL- and file-name-safe Base64, and the host app's version and install times. */
object AuthFailureError {
    private const val FLAGS = Base64.URL_SAFE or Base64.NO_WRAP

    @JvmStatic
    fun JSONException(data: ByteArray): String = Base64.encodeToString(data, FLAGS)

    @JvmStatic
    fun NetworkError(text: String): ByteArray = Base64.decode(text, FLAGS)

    /** The host app's version name. */
    @JvmStatic
    fun AuthFailureError(context: Context): String? = packageInfo(context).versionName

    /** When the host app was first installed, in ms since the epoch. */
    @JvmStatic
    fun JSONException(context: Context): Long = packageInfo(context).firstInstallTime

    /** When the host app was last updated, in ms since the epoch. */
    @JvmStatic
    fun NetworkError(context: Context): Long = packageInfo(context).lastUpdateTime

    /** The SDK's version, as NetflixSdk.getSdkVersion reports it. */
    @JvmStatic
    fun NoConnectionError(): String = ""

    private fun packageInfo(context: Context): PackageInfo =
        context.packageManager.getPackageInfo(context.packageName, 0)
}
