package com.netflix.d.e

import android.content.Context
import com.netflix.cl.Logger

/**
 * Each call builds a new ConnectionErrorReporter; all three collaborators share the same context
 * and logger argument.
 */
object ErrorFactory {
    fun createError(context: Context, logger: com.netflix.d.d.ParseError, agentRepository: com.netflix.mediaclient.service.ParseError): ErrorReporter {
        val requestInfo = RequestInfo(
            context,
            logger
        )
        // Logger here is the imported com.netflix.cl.Logger object, passed alongside the logger
        // parameter.
        val errorClient = ErrorClientImpl(
            context,
            agentRepository,
            Logger,
            logger
        )

        val failureWhatever = ServerErrorInfo(
            context,
            logger
        )

        return ConnectionErrorReporter(
            requestInfo,
            errorClient,
            failureWhatever,
            logger
        )
    }
}
