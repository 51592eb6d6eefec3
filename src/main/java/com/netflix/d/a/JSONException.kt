package com.netflix.d.a

import android.content.Context
import com.netflix.d.ParseError
import com.netflix.d.e.AuthFailureError
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.util.VolleyError
import com.netflix.nfgsdk.internal.GameAppContext

class JSONException(
    context: Context,
) {
    private val applicationContext = context.applicationContext

    private val logger: ParseError = ParseError()

    private val gameAppContext = GameAppContext(applicationContext, VolleyError.JSONException())

    @get:JvmName("ParseError")
    val netflixPlatform: NetflixPlatform by lazy {
        NetflixPlatformProvider.createNetflixPlatform(gameAppContext)
    }

    @get:JvmName("NoConnectionError")
    val failure: com.netflix.d.e.JSONException by lazy {
        AuthFailureError.NetworkError(
            applicationContext,
            logger,
            netflixPlatform.ParseError(),
        )
    }
}
