/*
 * Builds a platform object and an error reporter from one Android context, each created lazily the
 * first time its getter is read; reading the reporter first also creates the platform, because the
 * factory receives it.
 */
package com.netflix.d.a

import android.content.Context
import com.netflix.d.ParseError
import com.netflix.d.e.ErrorFactory
import com.netflix.d.e.ErrorReporter
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.util.VolleyError
import com.netflix.nfgsdk.internal.GameAppContext

class JSONException(
    context: Context,
) {
    private val applicationContext = context.applicationContext

    /**
     * A no-op logger, so any entries the factory's reporter logs through it are discarded.
     */
    private val logger: ParseError = ParseError()

    private val gameAppContext = GameAppContext(applicationContext, VolleyError.JSONException())

    @get:JvmName("ParseError")
    val netflixPlatform: NetflixPlatform by lazy {
        NetflixPlatformProvider.createNetflixPlatform(gameAppContext)
    }

    @get:JvmName("NoConnectionError")
    val failure: ErrorReporter by lazy {
        ErrorFactory.createError(
            applicationContext,
            logger,
            netflixPlatform,
        )
    }
}
