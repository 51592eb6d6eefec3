/*
 * Turns each handled exception into an error event in the shared client logger, tagged with this
 * app's package name.
 */
package com.netflix.mediaclient.service.logging.e

import android.content.Context
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log

/** Logs each handled exception as a client-logging error event of this app. */
class NetworkError(context: Context) : NoConnectionError {
    /**
     * Read once at construction, so the context itself is not kept.
     */
    private val packageName = context.packageName

    override fun NetworkError(throwable: Throwable) {
        // Sends the throwable's class name and message together with the package name.
        Logger.INSTANCE.logEvent(
            ErrorOccurred(
                ErrorType.handledException,
                ErrorDetails(packageName, throwable.javaClass.name, throwable.message, Log.NetworkError(throwable), null)
            )
        )
    }
}
