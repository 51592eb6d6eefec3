/*
 * Connects messaging push work to the app's service layer and returns Outcome values instead of
 * throwing for the expected failures. Registering or revoking a token first suspends until the
 * ServiceManager reports the MslAgent ready. It then starts a request object and suspends again
 * until that request's callback resumes with success, or with a failure built from the Status code
 * and message. One timeout covers the agent wait and the request together. Event notification is
 * synchronous: it parses the JSON into tracking info, maps the event kind to a logged event, and
 * turns any exception into NotifyEventError.Failed.
 */
package com.netflix.d.e

import android.content.Context
import com.netflix.cl.Logger
import com.netflix.cl.model.TrackingInfo
import com.netflix.cl.model.event.discrete.DiscreteEventTracked
import com.netflix.cl.model.event.discrete.LocalNotificationScheduled
import com.netflix.cl.model.event.discrete.PushNotificationAcknowledged
import com.netflix.cl.model.event.discrete.PushNotificationDismissed
import com.netflix.cl.model.event.discrete.PushNotificationPresented
import com.netflix.cl.model.event.discrete.PushNotificationReceived
import com.netflix.d.JSONException as Outcome
import com.netflix.d.NetworkError as NetworkRequest
import com.netflix.d.d.AuthFailureError as AbstractImpl
import com.netflix.d.d.ParseError as ErrorHandler
import com.netflix.d.e.ParseError as MessagingEvent
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.AgentReadyListener
import com.netflix.mediaclient.service.ServiceManager
import com.netflix.mediaclient.service.msg.PushRegistrationRequest
import com.netflix.mediaclient.service.msg.PushRevokeConsentRequester
import com.netflix.mediaclient.service.msl.MslAgent
import com.netflix.mediaclient.service.user.CurrentUser
import com.netflix.mediaclient.util.LocalPushPayload
import com.netflix.nfgsdk.internal.graphql.c.RawMslAgent
import com.netflix.nfgsdk.internal.h.JsonTrackingInfo
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.time.Duration

/**
 * Instances are created only through the public secondary constructor, which supplies name and
 * timeout. The instance keeps no mutable state between calls.
 */
class MessagingServiceImpl private constructor(
  private val context: Context,
  private val serviceManager: ServiceManager,
  private val logger: Logger,
  private val errorHandler: ErrorHandler,
  private val name: String,
  private val timeout: Duration,
) : AbstractImpl, MessagingService {

  override fun ParseError(): ErrorHandler = errorHandler

  /**
   * Returns the name given at construction, which the public constructor sets to
   * "MessagingServiceImpl".
   */
  override fun AuthFailureError(): String = name

  /**
   * Public entry point. It fixes the service name and takes the request timeout from
   * NetworkRequest.timeout.
   */
  constructor(
    context: Context,
    serviceManager: ServiceManager,
    logger: Logger,
    errorHandler: ErrorHandler,
  ) : this(
    context,
    serviceManager,
    logger,
    errorHandler,
    "MessagingServiceImpl",
    NetworkRequest.timeout
  )

  // A request that doesn't finish within the timeout is reported as a timeout failure.
  override suspend fun registerMessagingToken(
    messagingToken: String
  ): Outcome<Unit, MessagingService.RegisterTokenError> = withTimeoutOrNull(timeout) {
    // registerToken never returns null, so a null from withTimeoutOrNull can only mean the timeout
    // elapsed. If the MslAgent fails, the RuntimeException from awaitMslClient propagates out of
    // this call instead of becoming an Outcome.
    registerToken(messagingToken)
  } ?: Outcome.Failure(MessagingService.RegisterTokenError.Timeout)

  /**
   * Works the same way as registration: a timeout becomes RevokeTokenError.Timeout, and an agent
   * failure is thrown rather than wrapped.
   */
  override suspend fun revokeMessagingToken(
    messagingToken: String
  ): Outcome<Unit, MessagingService.RevokeTokenError> = withTimeoutOrNull(timeout) {
    revokeToken(messagingToken)
  } ?: Outcome.Failure(MessagingService.RevokeTokenError.Timeout)

  override fun notifyMessagingEvent(
    messagingEvent: MessagingEvent, jsonData: String
  ): Outcome<Unit, MessagingService.NotifyEventError> {
    ParseError("notifyMessagingEvent(messagingEvent=$messagingEvent, jsonData=$jsonData)")
    // runCatching catches anything thrown while reading the user id, parsing jsonData, building
    // the event or logging it, so callers receive a Failed outcome instead of an exception.
    return runCatching {
      val userId = CurrentUser.id()
      val trackingInfo: TrackingInfo = JsonTrackingInfo(jsonData)
      val event: DiscreteEventTracked = when (messagingEvent) {
        MessagingEvent.RECEIVED -> PushNotificationReceived(0L, userId, trackingInfo)
        MessagingEvent.PRESENTED -> PushNotificationPresented(userId, trackingInfo)
        MessagingEvent.ACKNOWLEDGED -> PushNotificationAcknowledged(userId, trackingInfo)
        MessagingEvent.DISMISSED -> PushNotificationDismissed(userId, trackingInfo)
        // IGNORED has no event type of its own and is logged exactly like DISMISSED.
        MessagingEvent.IGNORED -> PushNotificationDismissed(userId, trackingInfo)
        MessagingEvent.SCHEDULED -> {
          // Only SCHEDULED parses jsonData a second time, as a LocalPushPayload, to supply the
          // duration and payload for the scheduled event.
          val notification = LocalPushPayload(jsonData)
          LocalNotificationScheduled(notification.duration, notification.payload, userId, trackingInfo)
        }
      }
      logger.logEvent(event)
      Outcome.Success(Unit)
    }.getOrElse { cause ->
      Outcome.Failure(MessagingService.NotifyEventError.Failed(cause))
    }
  }

  private suspend fun registerToken(
    messagingToken: String
  ): Outcome<Unit, MessagingService.RegisterTokenError> {
    // Only the first four characters of the token reach the log; for example, "abcdef12" is
    // written as "abcd…".
    ParseError("registerMessagingToken(messagingToken=${messagingToken.redacted()})")
    // The agent wait happens before the request is built, and it counts against the same timeout
    // as the request.
    val agent = awaitMslClient()
    // Only one callback may resume the continuation, and only once. A second resume of a
    // suspendCancellableCoroutine continuation throws IllegalStateException.
    return suspendCancellableCoroutine { continuation ->
      PushRegistrationRequest(
        messagingToken, context, agent, object : PushRegistrationRequest.Callback {
          override fun onRegisterPushDeviceTokenFailure(result: Status) {
            ParseError("onRegisterPushDeviceTokenFailure $result")
            val code = result.NoConnectionError().AuthFailureError()
            val message = result.JSONException()
            // The code and message from the Status are passed into RequestFailed unchanged, so the
            // caller can tell different failures apart.
            continuation.resume(
              Outcome.Failure(MessagingService.RegisterTokenError.RequestFailed(code, message))
            )
          }

          override fun onRegisterPushDeviceTokenSuccessful() {
            ParseError("onRegisterPushDeviceTokenSuccessful")
            continuation.resume(Outcome.Success(Unit))
          }
        }
      ).invoke()
    }
  }

  private suspend fun revokeToken(
    messagingToken: String
  ): Outcome<Unit, MessagingService.RevokeTokenError> {
    ParseError("revokeMessagingToken(messagingToken=${messagingToken.redacted()})")
    val agent = awaitMslClient()
    // Follows registerToken step for step, except that the revoke request is built without a
    // Context.
    return suspendCancellableCoroutine { continuation ->
      PushRevokeConsentRequester(
        messagingToken, agent, object : PushRevokeConsentRequester.Callback {
          override fun onRevokePushConsentFailure(result: Status) {
            ParseError("onRevokePushConsentFailure $result")
            val code = result.NoConnectionError().AuthFailureError()
            val message = result.JSONException()
            continuation.resume(
              Outcome.Failure(MessagingService.RevokeTokenError.RequestFailed(code, message))
            )
          }

          override fun onRevokePushConsentSuccessful() {
            ParseError("onRevokePushConsentSuccessful")
            continuation.resume(Outcome.Success(Unit))
          }
        }
      ).invoke()
    }
  }

  /**
   * Turns the ServiceManager's listener callback into a suspend call. onReady resumes with the
   * agent's mslClient, and onFailed resumes with a RuntimeException that reaches whichever public
   * method is waiting.
   */
  private suspend fun awaitMslClient(): RawMslAgent =
    suspendCancellableCoroutine { continuation ->
      serviceManager.registerCallback(MslAgent::class.java,
        object : AgentReadyListener<MslAgent> {
          override fun onReady(agent: MslAgent) {
            continuation.resume(agent.mslClient)
          }

          override fun onFailed() {
            continuation.resumeWithException(RuntimeException("MslAgent failed to initialize."))
          }
        })
    }

  companion object {
    /**
     * take(4) does not throw on shorter input; for example, "ab" becomes "ab…".
     */
    private fun String.redacted(): String = "${take(4)}…"
  }
}
