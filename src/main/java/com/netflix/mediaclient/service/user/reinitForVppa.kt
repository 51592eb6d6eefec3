package com.netflix.mediaclient.service.user

import android.content.Context
import java.util.Locale

/** The device's language as the user agent reports it when the profile has none. */
class reinitForVppa(private val context: Context) {
    private var language: Language? = null

    @Synchronized
    fun NoConnectionError(): Language =
        language ?: Language(context.resources.configuration.locales[0] ?: Locale.getDefault()).also { language = it }

    /** Forgets the language read so far, so the next read takes the device's current one. */
    @Synchronized
    fun ParseError() {
        language = null
    }

    class Language(private val locale: Locale) {
        fun AuthFailureError(): String = locale.toLanguageTag()
    }
}
