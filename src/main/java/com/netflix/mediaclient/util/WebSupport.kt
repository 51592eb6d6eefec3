/*
 * Groups stateless helpers for web content: one locks down a WebView's settings, one appends
 * standard query parameters to a base URL, and one picks the account page host from the configured
 * endpoint. They share no state and can be called in any order.
 */
package com.netflix.mediaclient.util

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.webkit.WebSettings
import com.netflix.mediaclient.service.deviceauth.ParseError
import com.netflix.mediaclient.service.logging.values
import com.netflix.msl.client.j.NetworkResponse
import java.io.UnsupportedEncodingException
import java.net.URLDecoder

/**
 * Misc support functions.
 */
object WebSupport {
    // Conservative WebView settings: only JavaScript is enabled, file/content access and extra windows are off.
    @SuppressLint("SetJavaScriptEnabled")
    @JvmStatic
    fun configureWebSettings(webSettings: WebSettings) {
        webSettings.apply {
            javaScriptEnabled = true
            setSupportZoom(false)
            builtInZoomControls = false
            allowFileAccess = false
            allowUniversalAccessFromFileURLs = false
            setJavaScriptCanOpenWindowsAutomatically(false)
            setSupportMultipleWindows(false)
            allowContentAccess = false
            saveFormData = false
            savePassword = false
        }
    }

    /** Build url with standard query params, privately */
    @JvmStatic
    private fun buildUrl(
        baseUrl: String,
        nfToken: String? = null,
        esn: String? = null,
        inApp: Boolean = false,
        netflixSource: Boolean = true,
    ): String {
        // With only defaults, just netflixsource=android is added; base "b" with esn "E" and inApp
        // true yields b?netflixsource=android&inapp=true&esn=E, with the parameters in the order
        // they are appended.
        val builder = Uri.parse(baseUrl).buildUpon()
        try {
            if (netflixSource) {
                builder.appendQueryParameter("netflixsource", "android")
            }
            if (inApp) {
                builder.appendQueryParameter("inapp", "true")
            }
            if (nfToken != null) {
                // The token is decoded first because appendQueryParameter encodes it again; an
                // already encoded "ab%3D" becomes "ab=" and is written back as ab%3D rather than
                // ab%253D.
                builder.appendQueryParameter("nftoken", URLDecoder.decode(nfToken, "UTF-8"))
            }
            if (esn != null) {
                builder.appendQueryParameter("esn", esn)
            }
        } catch (e: UnsupportedEncodingException) {
            // UTF-8 is a charset every Java platform must support, so this branch is not expected
            // to run; if it does, the error goes to values.AuthFailureError and the URL is still
            // built from the parameters appended so far.
            values.AuthFailureError(Throwable("should not happen", e))
        }
        return builder.build().toString()
    }

    /**
     * @return the url for the account lite page
     */
    fun accountLiteUrl(context: Context): String {
        // TEST and INT map to the same host, and every other endpoint value uses the default host.
        val root = when (NetworkResponse.getEndPoint(context)) {
            ParseError.STAGING -> "https://develop.staging.web.netflix.com"
            ParseError.TEST -> "https://develop.test.web.netflix.com"
            ParseError.INT -> "https://develop.test.web.netflix.com"
            else -> "https://www.netflix.com"
        }
        return "$root/youraccountlite"
    }
}
