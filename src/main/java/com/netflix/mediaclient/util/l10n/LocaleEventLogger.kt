package com.netflix.mediaclient.util.l10n

import android.content.res.Configuration
import android.os.Build
import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.nfgsdk.internal.playeridentity.JSONException
import java.util.Locale

/**
 * A [com.netflix.nfgsdk.internal.playeridentity.JSONException] that forwards discrete events to the client logger.
 */
internal class LocaleEventLogger : JSONException {
    override fun log(event: DiscreteEvent) {
        Logger.INSTANCE.logEvent(event)
    }

    companion object {
        /**
         * This method will replace the `configuration` locales with
         * `locale` if `configuration` does not have any custom `locale`
         */
        @JvmStatic
        fun applyLocale(configuration: Configuration, locale: Locale?): Configuration {
            // On API 24 and later the locale list decides whether a custom locale is already set.
            // Older versions only have the single locale field.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if (!configuration.locales.isEmpty) {
                    return configuration
                }
            } else if (configuration.locale != null) {
                return configuration
            }
            // A null locale leaves the configuration untouched. The same instance is always
            // returned, changed in place or not.
            if (locale != null) {
                configuration.locale = locale
            }
            return configuration
        }
    }
}
