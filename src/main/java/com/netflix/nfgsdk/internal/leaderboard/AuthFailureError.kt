/*
 * Implements the leaderboard API by validating each call, running the fetch in a coroutine scope
 * on the IO dispatcher and handing the status and data to the caller's callback on the main
 * thread. Construction registers a platform callback that supplies the user agent, and only after
 * that can validation pass and a listener tie the scope to login and logout. Every public call
 * logs a start, launches into the current scope, validates, runs one fetcher and then passes
 * through a shared delivery helper that logs completion and invokes the callback. Failures are
 * mapped to a status, reported unless caused by sign-out, and still delivered as a null result.
 */
package com.netflix.nfgsdk.internal.leaderboard

import com.netflix.android.api.common.FetchDirection
import com.netflix.android.api.leaderboard.LeaderboardEntry
import com.netflix.android.api.leaderboard.LeaderboardInfo
import com.netflix.android.api.leaderboard.LeaderboardPage
import com.netflix.android.api.leaderboard.LeaderboardStatus
import com.netflix.android.api.leaderboard.LeaderboardStatus.ERROR_PLATFORM_NOT_INITIALIZED
import com.netflix.android.api.leaderboard.LeaderboardStatus.ERROR_USER_PROFILE_NOT_SELECTED
import com.netflix.android.api.leaderboard.LeaderboardStatus.ERROR_VALIDATION
import com.netflix.android.api.leaderboard.LeaderboardStatus.OK
import com.netflix.android.api.leaderboard.Leaderboards
import com.netflix.cl.model.game.LeaderboardService
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener
import com.netflix.mediaclient.service.valueOf
import com.netflix.mediaclient.util.removeIfExclusiveContext
import com.netflix.nfgsdk.internal.Request
import com.netflix.nfgsdk.internal.leaderboard.c.LeaderboardFetcher
import com.netflix.nfgsdk.internal.leaderboard.c.LeaderboardUtils
import com.netflix.nfgsdk.internal.leaderboard.c.NetworkError
import com.netflix.nfgsdk.internal.leaderboard.c.ResourceLocationFetcher
import com.netflix.nfgsdk.internal.leaderboard.e.JSONException

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Leaderboards implementation that validates the session state, runs requests on an IO scope
 * and delivers the results on the main thread.
 */
class AuthFailureError(
    private val leaderboardCl: JSONException,
    netflixSdk: Request
) : Leaderboards {

    /**
     * Stays unset until the platform's first callback override runs, and validate checks for that
     * before any fetch reads it.
     */
    lateinit var userAgent: UserAgent

    /**
     * SupervisorJob keeps one failed request from cancelling its siblings; the listener below
     * cancels this scope on logout and replaces it on login, so it is a var.
     */
    var scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    init {
        // The first override stores the user agent and attaches the login listener, and the second
        // only logs the failure status, which leaves userAgent unset and makes later calls report
        // ERROR_PLATFORM_NOT_INITIALIZED.
        val initializedCallback = object : valueOf {
            override fun NoConnectionError(userAgent: UserAgent) {
                this@AuthFailureError.userAgent = userAgent
                Log.NetworkError(TAG, "onInitialized")
                registerListener()
            }
            override fun ParseError(status: Status) {
                Log.NoConnectionError(TAG, "onInitializationFailed $status")
            }
        }
        netflixSdk.netflixPlatform.NoConnectionError(initializedCallback)
    }

    /** Checks the leaderboard name and the user state before a request is made. */
    private fun validate(inputName: String): LeaderboardStatus {
        // Checks run in order, so the first failure wins: a name that the utility rejects yields
        // ERROR_VALIDATION even if the platform is not initialized, and userAgent is read only
        // after the isInitialized check.
        return when {
            removeIfExclusiveContext.AuthFailureError(inputName) -> ERROR_VALIDATION
            !this::userAgent.isInitialized -> ERROR_PLATFORM_NOT_INITIALIZED
            userAgent.getCurrentProfileGuid() == null -> ERROR_USER_PROFILE_NOT_SELECTED
            else -> OK
        }
    }

    /** Reports a failure, except when sign-out cancelled the work. */
    private fun reportFailure(envelopeReplicaRecognizerPtr: LeaderboardStatus, message: String, cause: Throwable) {
        // Logout cancels the scope with exactly this message, so such cancellations reach the
        // catch blocks but are not logged as errors; any other cause, including other
        // cancellations, is logged.
        if (cause is CancellationException && cause.message == "user signed out") {
            return
        }
        val wrapped = LeaderboardException(message, cause)
        // The stack trace is printed only when this flag is set, while the error is always handed
        // to the logger.
        if (com.netflix.mediaclient.util.JSONException.AuthFailureError) {
            wrapped.printStackTrace()
        }
        // The status is passed along so the logged error carries the same status the caller
        // receives.
        leaderboardCl.logError(envelopeReplicaRecognizerPtr, wrapped)
    }

    private fun registerListener() {
        // Registered only after userAgent is set, because the listener is added on that user
        // agent.
        userAgent.addListener(TimeoutError(this))
    }

    /**
     * Recreates the request scope on login and cancels it on logout.
     */
    class TimeoutError(private val outer: AuthFailureError) : UserStatusListener {
        /**
         * A fresh scope is needed because a cancelled scope starts no new request blocks, so calls
         * made after logout run again only once this replaces it.
         */
        override fun onLogin() {
            outer.scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        }

        override fun onLogout(logoutReason: UserAgent.LogoutReason) {
            // The message must match the check in reportFailure for sign-out cancellations to be
            // kept out of the error log.
            outer.scope.cancel(CancellationException("user signed out"))
        }

        override fun onProfileChange(success: Boolean) {}
    }

    /** Logs the result and delivers it to the callback on the main thread. */
    private suspend fun deliverInfo(
        envelopeReplicaRecognizerPtr: LeaderboardService,
        callback: Leaderboards.LeaderboardInfoCallback,
        inputName: String,
        status: LeaderboardStatus,
        leaderboard: LeaderboardInfo?
    ) {
        // NonCancellable so the result is still logged and delivered after the scope is cancelled.
        withContext(NonCancellable) {
            // Completion is logged with the status name, for example "OK" or "ERROR_VALIDATION",
            // before the callback runs.
            leaderboardCl.logCompleted(envelopeReplicaRecognizerPtr, inputName, status.name)
            // Switching to Main means callbacks always run on the main thread, whichever IO thread
            // ran the fetch.
            withContext(Dispatchers.Main) {
                callback.onResult(Leaderboards.LeaderboardInfoResult(leaderboard, status))
            }
        }
    }

    private suspend fun deliverEntries(
        envelopeReplicaRecognizerPtr: LeaderboardService,
        inputName: String,
        callback: Leaderboards.LeaderboardEntriesCallback,
        status: LeaderboardStatus,
        page: LeaderboardPage?
    ) {
        // Same pattern as deliverInfo: NonCancellable lets a cancelled request still log and
        // answer, but with a page wrapper.
        withContext(NonCancellable) {
            leaderboardCl.logCompleted(envelopeReplicaRecognizerPtr, inputName, status.name)
            withContext(Dispatchers.Main) {
                callback.onResult(Leaderboards.LeaderboardEntriesResult(page, status))
            }
        }
    }

    private suspend fun deliverEntry(
        envelopeReplicaRecognizerPtr: LeaderboardService,
        inputName: String,
        callback: Leaderboards.LeaderboardEntryCallback,
        status: LeaderboardStatus,
        entry: LeaderboardEntry?
    ) {
        // Same pattern again, wrapping a single entry instead of a page.
        withContext(NonCancellable) {
            leaderboardCl.logCompleted(envelopeReplicaRecognizerPtr, inputName, status.name)
            withContext(Dispatchers.Main) {
                callback.onResult(Leaderboards.LeaderboardEntryResult(entry, status))
            }
        }
    }

    /**
     * The start is logged on the caller's thread before launching, and every path through the
     * launched block ends in a deliver call that logs completion.
     */
    override fun getLeaderboardInfo(leaderboardName: String, callback: Leaderboards.LeaderboardInfoCallback) {
        val envelopeReplicaRecognizerPtr = LeaderboardService.fetchInfo
        leaderboardCl.logStarted(envelopeReplicaRecognizerPtr, leaderboardName)
        scope.launch {
            try {
                // Validation runs inside the coroutine, so it reads userAgent as it is when the
                // block runs rather than when the call was made.
                val scanner = validate(leaderboardName)
                if (scanner != OK) {
                    deliverInfo(envelopeReplicaRecognizerPtr, callback, leaderboardName, scanner, null)
                    return@launch
                }
                // The fetcher is built with the name and user agent, and its response supplies
                // both the status and the info object that are delivered.
                val response = com.netflix.nfgsdk.internal.leaderboard.c.AuthFailureError(leaderboardName, userAgent).fetchLeaderboardInfo()
                deliverInfo(envelopeReplicaRecognizerPtr, callback, leaderboardName, response.status, response.info)
            } catch (cause: Exception) {
                // The thrown exception is turned into a status, so the callback gets a failure
                // status and a null info instead of an exception.
                val mapped = LeaderboardUtils.statusOf(cause)
                reportFailure(mapped, "$envelopeReplicaRecognizerPtr $leaderboardName", cause)
                deliverInfo(envelopeReplicaRecognizerPtr, callback, leaderboardName, mapped, null)
            }
        }
    }

    /**
     * maxFetchCount is passed straight to the fetcher and is not checked here.
     */
    override fun getTopEntries(leaderboardName: String, maxFetchCount: Int, callback: Leaderboards.LeaderboardEntriesCallback) {
        val envelopeReplicaRecognizerPtr = LeaderboardService.fetchTop
        leaderboardCl.logStarted(envelopeReplicaRecognizerPtr, leaderboardName)
        scope.launch {
            try {
                val scanner = validate(leaderboardName)
                if (scanner != OK) {
                    deliverEntries(envelopeReplicaRecognizerPtr, leaderboardName, callback, scanner, null)
                    return@launch
                }
                // Both name and count go to this fetcher, whose response supplies the status and
                // page.
                val response = ResourceLocationFetcher(leaderboardName, maxFetchCount, userAgent).fetchEntries()
                deliverEntries(envelopeReplicaRecognizerPtr, leaderboardName, callback, response.status, response.page)
            } catch (cause: Exception) {
                val mapped = LeaderboardUtils.statusOf(cause)
                reportFailure(mapped, "$envelopeReplicaRecognizerPtr $leaderboardName", cause)
                deliverEntries(envelopeReplicaRecognizerPtr, leaderboardName, callback, mapped, null)
            }
        }
    }

    /**
     * The cursor and direction come from the caller, presumably from an earlier page, and are
     * passed through unchanged.
     */
    override fun getMoreEntries(
        leaderboardName: String,
        cursor: String,
        maxFetchCount: Int,
        direction: FetchDirection,
        callback: Leaderboards.LeaderboardEntriesCallback
    ) {
        val envelopeReplicaRecognizerPtr = LeaderboardService.fetchMore
        leaderboardCl.logStarted(envelopeReplicaRecognizerPtr, leaderboardName)
        scope.launch {
            try {
                val scanner = validate(leaderboardName)
                if (scanner != OK) {
                    deliverEntries(envelopeReplicaRecognizerPtr, leaderboardName, callback, scanner, null)
                    return@launch
                }
                // All five inputs go to this fetcher, which yields a status and a page like the
                // other entry calls.
                val response = com.netflix.nfgsdk.internal.leaderboard.c.JSONException(leaderboardName, cursor, maxFetchCount, direction, userAgent).fetchEntries()
                deliverEntries(envelopeReplicaRecognizerPtr, leaderboardName, callback, response.status, response.page)
            } catch (cause: Exception) {
                val mapped = LeaderboardUtils.statusOf(cause)
                reportFailure(mapped, "$envelopeReplicaRecognizerPtr $leaderboardName", cause)
                deliverEntries(envelopeReplicaRecognizerPtr, leaderboardName, callback, mapped, null)
            }
        }
    }

    /**
     * Same flow as the other calls, but the result is a single entry delivered through the entry
     * callback.
     */
    override fun getCurrentPlayerEntry(leaderboardName: String, entryCallback: Leaderboards.LeaderboardEntryCallback) {
        val envelopeReplicaRecognizerPtr = LeaderboardService.fetchUser
        leaderboardCl.logStarted(envelopeReplicaRecognizerPtr, leaderboardName)
        scope.launch {
            try {
                val scanner = validate(leaderboardName)
                if (scanner != OK) {
                    deliverEntry(envelopeReplicaRecognizerPtr, leaderboardName, entryCallback, scanner, null)
                    return@launch
                }
                // The response field holding the entry is leaderboardEntry, which is handed to
                // deliverEntry along with the status.
                val response = NetworkError(leaderboardName, userAgent).fetchEntry()
                deliverEntry(envelopeReplicaRecognizerPtr, leaderboardName, entryCallback, response.status, response.leaderboardEntry)
            } catch (cause: Exception) {
                val mapped = LeaderboardUtils.statusOf(cause)
                reportFailure(mapped, "$envelopeReplicaRecognizerPtr $leaderboardName", cause)
                deliverEntry(envelopeReplicaRecognizerPtr, leaderboardName, entryCallback, mapped, null)
            }
        }
    }

    /**
     * Unlike the other calls, validation and its early delivery sit outside the try, so only the
     * fetch and its delivery are covered by the catch.
     */
    override fun getEntriesAroundCurrentPlayer(
        leaderboardName: String,
        maxEntries: Int,
        callback: Leaderboards.LeaderboardEntriesCallback
    ) {
        val envelopeReplicaRecognizerPtr = LeaderboardService.fetchAroundUser
        leaderboardCl.logStarted(envelopeReplicaRecognizerPtr, leaderboardName)
        scope.launch {
            val scanner = validate(leaderboardName)
            if (scanner != OK) {
                deliverEntries(envelopeReplicaRecognizerPtr, leaderboardName, callback, scanner, null)
                return@launch
            }
            try {
                // maxEntries is passed to the fetcher without any bounds check in this method.
                val response = LeaderboardFetcher(leaderboardName, maxEntries, userAgent).fetchEntries()
                deliverEntries(envelopeReplicaRecognizerPtr, leaderboardName, callback, response.status, response.page)
            } catch (cause: Exception) {
                val mapped = LeaderboardUtils.statusOf(cause)
                reportFailure(mapped, "$envelopeReplicaRecognizerPtr $leaderboardName", cause)
                deliverEntries(envelopeReplicaRecognizerPtr, leaderboardName, callback, mapped, null)
            }
        }
    }

    companion object {
        /**
         * Tag used for the init success and failure log lines.
         */
        private const val TAG = "nf_leaderboard"
    }
}
