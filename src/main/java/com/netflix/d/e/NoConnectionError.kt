package com.netflix.d.e

import com.netflix.d.valueOrDefault
import com.netflix.d.valueOrNull
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * MessagingClientImpl implements [ErrorReporter].
 *
 * The implementation is responsible for the following:
 * - Handling the application's messaging token and registering it
 * - Registering the token according to the application's notification setting
 *
 * @property [messagingStore] [Request]
 * @property [messagingService] [MessagingService]
 * @property [notificationManager] [ServerError]
 * @property [logger] [com.netflix.d.d.ParseError]
 */
class NoConnectionError private constructor(
    private val messagingStore: Request,
    private val messagingService: MessagingService,
    private val notificationManager: ServerError,
    private val logger: com.netflix.d.d.ParseError,
    private val tag: String,
    override val coroutineContext: CoroutineContext,
) : com.netflix.d.d.AuthFailureError, ErrorReporter, CoroutineScope {

    /**
     * The primary constructor is private, so every instance gets this tag and runs its launched
     * work on Dispatchers.IO.
     */
    constructor(
        messagingStore: Request,
        messagingService: MessagingService,
        notificationManager: ServerError,
        logger: com.netflix.d.d.ParseError,
    ) : this(messagingStore, messagingService, notificationManager, logger, "MessagingClientImpl", Dispatchers.IO)

    /**
     * Registration of the stored token starts on construction and runs on the scope's context, so
     * it may finish after later calls on this instance have begun.
     */
    init {
        launch { registerStoredMessagingToken() }
    }

    override fun ParseError(): com.netflix.d.d.ParseError = logger

    override fun AuthFailureError(): String = tag

    /**
     * Registers the messaging token stored in [messagingStore].
     */
    private suspend fun registerStoredMessagingToken() {
        ParseError("registerStoredMessagingToken()")

        // A null result ends the chain, so nothing is registered.
        messagingStore.JSONException()
            .NetworkError()
            .valueOrNull()
            ?.also { doRegisterMessagingToken(it) }
    }

    /**
     * If a token can be created from [messagingToken]
     * then [doRegisterMessagingToken] is called asynchronously,
     * otherwise this function returns immediately
     */
    override fun reportError(messagingToken: String) {
        ParseError("registerMessagingToken(messagingToken=$messagingToken)")

        // Registration runs in a launched coroutine, so this returns before it finishes. When the
        // chain yields null, nothing is launched.
        `Request$ResourceLocationType`.JSONException(messagingToken)
            .NetworkError()
            .valueOrNull()
            ?.also { launch { doRegisterMessagingToken(it) } }
    }

    /**
     * Stores the given [messagingToken] in [messagingStore] and registers it with [messagingService]
     *
     * - If notifications are disabled then [MessagingService.revokeMessagingToken] is invoked
     * - If notifications are enabled then [MessagingService.registerMessagingToken] is invoked
     *
     * @param messagingToken [Request$ResourceLocationType]
     */
    private suspend fun doRegisterMessagingToken(messagingToken: `Request$ResourceLocationType`) {
        ParseError("doRegisterMessagingToken(messagingToken=$messagingToken)")
        // The token is written to the store before either service call, so it is stored whichever
        // branch runs below.
        messagingStore
            .NoConnectionError(messagingToken)
            .NetworkError()

        val notificationsEnabled = notificationManager.NoConnectionError()
            .valueOrDefault(false)

        ParseError("notificationsEnabled=$notificationsEnabled")

        // Exactly one of the two service calls is made for each token.
        if (!notificationsEnabled) messagingService.revokeMessagingToken(messagingToken.value).NetworkError()
        else messagingService.registerMessagingToken(messagingToken.value).NetworkError()
    }

    /**
     * Notifies the given [messagingEvent] and [jsonData] to the [messagingService]
     *
     * @param messagingEvent [ParseError]
     * @param jsonData [String]
     */
    override fun reportError(messagingEvent: ParseError, jsonData: String) {
        ParseError("notifyMessagingEvent(messagingEvent=$messagingEvent, jsonData=$jsonData)")

        // This returns at once; the service call runs later in the launched coroutine.
        launch { doNotifyMessagingEvent(messagingEvent, jsonData) }
    }

    private suspend fun doNotifyMessagingEvent(messagingEvent: ParseError, jsonData: String) {
        ParseError("doNotifyMessagingEvent(messagingEvent=$messagingEvent, jsonData=$jsonData)")

        messagingService.notifyMessagingEvent(messagingEvent, jsonData)
            .NetworkError()
    }
}
