package com.netflix.d.e

import android.content.Context
import com.netflix.cl.Logger

/**
 * Each call builds a new messaging client; all three collaborators share the same context
 * and logger argument.
 */
object ErrorFactory {
    fun createError(context: Context, logger: com.netflix.d.d.ParseError, serviceManager: com.netflix.mediaclient.service.ServiceManager): ErrorReporter {
        val requestInfo = Request(
            context,
            logger
        )
        // Logger here is the imported com.netflix.cl.Logger object, passed alongside the logger
        // parameter.
        val errorClient = MessagingServiceImpl(
            context,
            serviceManager,
            Logger,
            logger
        )

        val failureWhatever = ServerError(
            context,
            logger
        )

        return NoConnectionError(
            requestInfo,
            errorClient,
            failureWhatever,
            logger
        )
    }
}
