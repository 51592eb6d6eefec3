/*
 * Builds deeplink log entries and the SDK state handed to games. logDeepLink rebuilds the intent's
 * data URI with a source query parameter, and adds the result and a shared deeplink context to the
 * Logger. The source comes from the media request when it has one, or else from the URI's own
 * source parameters. buildSdkState turns the user agent's current profile and app language into a
 * NetflixProfile with a parsed Locale, and pairs it with the previous state's current profile.
 */
package com.netflix.nfgsdk.internal

import android.content.Intent
import android.net.Uri
import com.netflix.android.api.netflixsdk.Locale
import com.netflix.android.api.netflixsdk.NetflixProfile
import com.netflix.android.api.netflixsdk.NetflixSdkState
import com.netflix.cl.Logger
import com.netflix.cl.model.context.DeepLinkInput
import com.netflix.cl.model.context.DeepLinkSharedContext
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.Request
import com.netflix.mediaclient.util.removeIfExclusiveContext

/**
 * Holds no state; all work is done in the companion's functions.
 */
class NetworkError internal constructor() {
    companion object {
        /** Appends source to uri */
        private fun appendSource(builder: StringBuilder, uri: Uri?, source: String?) {
            // Appends only when source passes this check; with a null uri no separator is written,
            // so an intent without data yields just source=value.
            if (removeIfExclusiveContext.NoConnectionError(source)) {
                if (uri != null) {
                    // The separator is chosen from a check on the existing query, so the parameter
                    // either joins that query or starts one.
                    builder.append(if (removeIfExclusiveContext.AuthFailureError(uri.query)) "?" else "&")
                }
                builder.append("source=").append(source)
            }
        }

        /**
         * Returns null when uri is null or the lookup throws; otherwise returns every source
         * value, which may be an empty list.
         */
        private fun querySources(uri: Uri?): List<String>? {
            var sourceList: List<String>? = null
            if (uri == null) {
                return sourceList
            }
            // Uri.getQueryParameters throws UnsupportedOperationException for non-hierarchical
            // URIs such as mailto: links, so failures are logged and null is returned.
            try {
                // get all sources if multiple source key
                sourceList = uri.getQueryParameters("source")
            } catch (e: Throwable) {
                Log.NoConnectionError("nf_nfgSdk_deep_link", e, "error retrieving source from deeplink uri")
            }
            return sourceList
        }

        /**
         * If the activity is launched from a deeplink, logs the deeplink URI with its launch source
         * and adds the deeplink context
         *
         * @param intent
         */
        internal fun logDeepLink(intent: Intent?) {
            if (intent == null) {
                return
            }

            // retrieve mediaRequest
            val mediaRequest = Request.ParseError(intent)

            // create logblob with just the data uri
            val uri = intent.data
            val sb = if (uri != null) StringBuilder(uri.toString()) else StringBuilder()

            // Add source param as necessary
            if (mediaRequest != null && removeIfExclusiveContext.NoConnectionError(mediaRequest.JSONException)) {
                // The media request's source is preferred; the URI's query sources are read only
                // when the request has none.
                appendSource(sb, uri, mediaRequest.JSONException)
            } else {
                // attempt to read source(s) from uri
                val sources = querySources(uri)
                // Only sources[0] is appended, even though the URI already carries that value in
                // its query.
                if (sources != null && sources.size > 0) {
                    // pick first source in case multiple were found
                    appendSource(sb, uri, sources[0])
                }
            }
            val deepUri = sb.toString()
            // The DeepLinkInput is added only when the rebuilt string passes the same check used
            // for sources.
            if (removeIfExclusiveContext.NoConnectionError(deepUri)) {
                Log.AuthFailureError("nf_nfgSdk_deep_link", "deeplink logging %s", deepUri)
                val deepLinkInput = DeepLinkInput(deepUri, 1.0)
                Logger.INSTANCE.addContext(deepLinkInput)
            }

            // Add the deeplink context
            if (mediaRequest != null) {
                // This context is added whenever a media request exists, whether or not a deeplink
                // input was logged above.
                val link = DeepLinkSharedContext(mediaRequest.NetworkError)
                Logger.INSTANCE.addContext(link)
            }
        }

        internal fun buildSdkState(
            userAgent: UserAgent,
            oldSdkState: NetflixSdkState,
        ): NetflixSdkState {
            // Stays null when there is no current profile, so the returned state then carries a
            // null profile.
            var netflixProfile: NetflixProfile? = null
            if (userAgent.currentProfile != null) {
                if (Log.JSONException()) {
                    Log.AuthFailureError("nf_nfgSdk", "Current user profile: %s", userAgent.currentProfile!!)
                }
                val gamerProfileId = userAgent.currentProfile!!.gamerProfileId
                val loggingId = userAgent.currentProfile!!.loggingId
                val gamerAccessToken = userAgent.currentProfile!!.gamerAccessToken
                val ucid = userAgent.currentProfile!!.ucid

                val langCountry: String? = userAgent.currentAppLanguage
                if (Log.JSONException()) {
                    Log.AuthFailureError("nf_nfgSdk", "getLocale:: langCountry: %s", langCountry)
                }
                var language: String? = null
                var country: String? = null
                var variant: String? = null
                if (langCountry != null) {
                    // expecting xx or xx-XX or xx-Xxxx-XX or even cmn-Hans-CN
                    val tokens = langCountry.split("-".toRegex()).dropLastWhile { it.isEmpty() }
                        .toTypedArray()
                    // Splitting on '-' gives the token count: 'en' gives [en], 'pt-BR' gives [pt,
                    // BR] and 'cmn-Hans-CN' gives [cmn, Hans, CN]. An empty string gives no tokens
                    // once trailing empties are dropped, and four or more tokens leave all three
                    // parts null.
                    if (tokens.size == 1) {
                        // expecting just the language xx or cmn
                        language = tokens[0]
                    } else if (tokens.size == 2) {
                        // expecting xx-XX or cmn-Hans
                        language = tokens[0]
                        country = tokens[1]
                    } else if (tokens.size == 3) {
                        // expecting xx-Xxxx-XX or cmn-Hans-CN
                        language = tokens[0]
                        // The second token always goes to country, even when it is a script such
                        // as Hans, and the third goes to variant.
                        country = tokens[1]
                        variant = tokens[2]
                    }
                }

                // Chinese (zh) and Cantonese (yue) get a script suffix chosen from the country.
                if ((language != null && language.equals("zh", ignoreCase = true)) ||
                    (language?.equals("yue", ignoreCase = true)) == true
                ) {
                    // Example: zh-TW gives language zh-Hant with country TW. zh-CN, or plain zh
                    // whose null country falls to else, gives zh-Hans.
                    when (country?.uppercase()) {
                        "HK", "TW", "MO", "US", "AU", "BN", "ID", "VN" -> {
                            language = "$language-Hant"
                            if (Log.JSONException()) {
                                Log.NetworkError("nf_nfgSdk", "getLocale:: adding: Hant")
                            }
                        }

                        else -> {
                            language = "$language-Hans"
                            if (Log.JSONException()) {
                                Log.NetworkError("nf_nfgSdk", "getLocale:: adding: Hans")
                            }
                        }
                    }
                }

                val netflixLocale = Locale(language, country, variant)
                netflixProfile = NetflixProfile(gamerProfileId, loggingId, gamerAccessToken, ucid, netflixLocale)
                if (Log.JSONException()) {
                    Log.AuthFailureError("nf_nfgSdk", "Returned Netflix user profile: %s", netflixProfile)
                }
            }
            // The new profile is paired with oldSdkState's current profile, so the previous value
            // is carried alongside the new one.
            return NetflixSdkState(netflixProfile, oldSdkState.currentProfile)

        }
    }

}
