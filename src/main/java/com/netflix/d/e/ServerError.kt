/*
 * Reports whether the app may show notifications as a result value instead of throwing.
 */
package com.netflix.d.e

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import com.netflix.d.JSONException

/** Tells whether the app may show notifications. */
class ServerError(private val context: Context, logger: com.netflix.d.d.ParseError) {
    /**
     * Any exception from the notification manager becomes a Failure that carries it.
     */
    fun NoConnectionError(): JSONException<Boolean, Throwable> =
        runCatching { NotificationManagerCompat.from(context).areNotificationsEnabled() }
            .fold({ JSONException.Success(it) }, { JSONException.Failure(it) })
}
