/*
 * Stores game stat submissions per user profile in a local store and sends them in batches on a
 * dedicated handler thread. Each outcome goes to the stats logger and, when a caller gave one, to
 * a callback run in the main scope. Store writes and deletions run on a single-thread executor,
 * which then schedules a send for the profile; a network-available callback and aggregated-stat
 * fetches also schedule sends. Callbacks from submitStatNow wait in queuedCallbacks, keyed by the
 * stat's unique key, until a send result, a timeout, a logout or a profile switch finishes them.
 * Until the platform delivers a user agent with a selected profile, calls fail at once with a
 * status from checkStatus.
 */
package com.netflix.nfgsdk.internal.stats

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Handler
import android.os.HandlerThread

import com.netflix.android.api.stats.AggregatedStat
import com.netflix.android.api.stats.StatItem
import com.netflix.android.api.stats.Stats
import com.netflix.android.api.stats.StatsStatus
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.e.ParseError
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener
import com.netflix.mediaclient.service.valueOf
import com.netflix.nfgsdk.internal.Request
import com.netflix.nfgsdk.internal.stats.db.Stat

import java.lang.ref.WeakReference
import java.util.Collections
import java.util.Timer
import java.util.TimerTask
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import kotlin.time.Duration.Companion.seconds

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * callbackTimeoutMs bounds both the submitStatNow callbacks and the aggregated-stat fetches, and
 * aggregatedStatValueProvider builds a fresh fetcher from the current user agent on each fetch.
 */
class AuthFailureError private constructor(
    private val statsCl: com.netflix.nfgsdk.internal.stats.a.StatsLogger,
    netflixSdk: Request,
    private val callbackTimeoutMs: Long,
    private val aggregatedStatValueProvider: (UserAgent) -> com.netflix.nfgsdk.internal.stats.d.AggregatedStatFetcher
) : Stats, NetworkError.JSONException {
    /**
     * The callback is held weakly so a pending entry does not keep the caller's object alive, and
     * the timer task is kept so that finishing the stat can cancel its timeout.
     */
    private data class QueuedCallback(val callback: WeakReference<Stats.SubmitStatCallback>, val stat: Stat, val timerTask:TimerTask)
    /**
     * Timer threads, the handler thread, the executor and user-status callbacks all read and
     * change this map, so it has to be a concurrent map.
     */
    private val queuedCallbacks = ConcurrentHashMap<String, QueuedCallback>()
    // Timers of aggregated stat fetches whose result (or timeout) has already been delivered
    private val finishedFetchTimers: MutableSet<Timer> =
        Collections.synchronizedSet(Collections.newSetFromMap(WeakHashMap<Timer, Boolean>()))
    private lateinit var userStatusListener: UserStatusListener
    private lateinit var networkCallback: ConnectivityManager.NetworkCallback
    /**
     * Stays null until the platform reports the agent as initialized; every method reads it again
     * on each use because the current profile can change at any time.
     */
    var userAgent: UserAgent? = null
    private val statsDb: com.netflix.nfgsdk.internal.stats.db.NetworkError
    /**
     * One thread runs store writes and deletions in submission order, off the caller's thread.
     */
    private val executor : ExecutorService = Executors.newSingleThreadExecutor()
    /**
     * Sends and aggregated fetches run here one at a time, so a flush posted before a fetch
     * finishes before that fetch starts.
     */
    private val handler : Handler

    internal constructor(statsCl: com.netflix.nfgsdk.internal.stats.a.StatsLogger, netflixSdk: Request):
        this(statsCl, netflixSdk, 30.seconds.inWholeMilliseconds, { com.netflix.nfgsdk.internal.stats.d.AggregatedStatFetcher(it) })

    init{
        val context = netflixSdk.gameAppContext.ParseError()
        // On success the agent is stored and the user-status listener is registered, which needs
        // the agent to exist; on failure the error is only logged and userAgent stays null.
        val userAgentListener = object : valueOf {
            override fun NoConnectionError(agent: UserAgent) {
                userAgent = agent
                Log.NetworkError(TAG, "onInitialized")
                registerUserStatusListener()
            }
            override fun ParseError(status: Status) {
                Log.NoConnectionError(TAG, "onInitializationFailed $status")
            }
        }
        statsDb = com.netflix.nfgsdk.internal.stats.db.NetworkError(context, statsCl)
        netflixSdk.netflixPlatform.NoConnectionError(userAgentListener)
        val statsHandlerThread = HandlerThread("nf_StatsNetworkHandler")
        // The thread has to be started before its looper can be read for the handler.
        statsHandlerThread.start()
        handler = NetworkError(statsHandlerThread.looper, this)
        // When a network comes back, a send is scheduled for the current profile, so stats left in
        // the store after a network error are retried.
        val connectivityCallback = object:ConnectivityManager.NetworkCallback(){
            override fun onAvailable(network: Network)  {
                Log.NetworkError(TAG, "NetworkCallback onAvailable")
                val profileGuid = userAgent?.currentProfileGuid
                if (profileGuid != null) {
                    scheduleSendStats(profileGuid)
                }
            }
        }
        networkCallback = connectivityCallback
        val connectivityManager = context.getSystemService(
            ConnectivityManager::class.java) as ConnectivityManager
        // Only networks with internet capability over Wi-Fi or cellular trigger the callback.
        connectivityManager.registerNetworkCallback(
            NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                .build(),
            connectivityCallback)
    }

    /**
     * Fire-and-forget path: without a profile the stat is reported failed at once (platform not
     * initialized or no profile selected), and it is never stored.
     */
    override fun submitStat(statItem: StatItem) {
        Log.NetworkError(TAG, "submitStat(\"${statItem.name}\", ${statItem.value})")
        val profileGuid = userAgent?.currentProfileGuid
        val stat = StatsUtils.NoConnectionError.NoConnectionError(statItem, profileGuid ?: "null")
        statsCl.logStatStarted(stat, false)
        if (profileGuid == null) {
            logAndInvokeCallbacks(
                checkStatus(null),
                stat, false, null, null)
            return
        }
        executor.submit { writeStatToDb(stat, profileGuid) }
    }
    /**
     * Same as submitStat, but the callback is queued and a timeout timer is armed so the caller
     * always gets at most one answer within callbackTimeoutMs.
     */
    override fun submitStatNow(statItem: StatItem, callback: Stats.SubmitStatCallback) {
        Log.NetworkError(TAG, "submitStatNow(\"${statItem.name}\", ${statItem.value})")
        val currentProfileGuid = userAgent?.currentProfileGuid
        val stat = StatsUtils.NoConnectionError.NoConnectionError(statItem, currentProfileGuid ?: "null")
        statsCl.logStatStarted(stat, true)
        if (currentProfileGuid == null) {
            logAndInvokeCallbacks(
                checkStatus(null),
                stat, true, callback, null)
            return
        }
        // The stat's unique key links the queue entry, its timer and the later send result.
        val requestUuid = stat.uniqueKey

        // The timeout only acts if the entry is still queued; finishSubmitStat then deletes the
        // stored row, so a stat that times out is not sent later.
        val timerTask = object:TimerTask(){
            override fun run(){
                Log.NetworkError(TAG, "Callback timer timed out");
                queuedCallbacks[requestUuid]?.let { finishSubmitStat(
                    StatsStatus.ERROR_TIMED_OUT,
                    it.stat) }
            }
        }
        // Each call creates its own Timer, and so its own timer thread.
        Timer("callbackTimer").schedule(timerTask, callbackTimeoutMs)

        // The entry is queued before the store write is submitted, so a send that picks up this
        // stat can find its callback.
        queuedCallbacks[requestUuid] = QueuedCallback(WeakReference(callback), stat, timerTask)
        Log.NetworkError(TAG, "Adding queued callback for requestUuid $requestUuid");
        executor.submit { writeStatToDb(stat, currentProfileGuid) }
    }

    override fun getAggregatedStat(statName: String, callback: Stats.AggregatedStatCallback) {
        statsCl.logFetchStarted(statName)
        // Without a profile, the status result goes to the callback in the main scope and the
        // fetch is logged as completed right away.
        if (userAgent?.currentProfileGuid == null) {
            val status = checkStatus(null)
            val result = StatsUtils.NoConnectionError.NoConnectionError(status)
            MainScope().launch {
                callback.onResult(result)
            }
            statsCl.logFetchCompleted(statName, status.name)
            return
        }
        val cb = WeakReference(callback)
        // This timer races the fetch: whichever first adds the timer to finishedFetchTimers
        // delivers the result and logs completion, and the other path stays silent.
        val timer = Timer()
        timer.schedule(object : TimerTask(){
            override fun run() {
                if (!finishedFetchTimers.add(timer)) return
                val status = StatsStatus.ERROR_TIMED_OUT
                cb.get()?.let { deliverAggregatedStat(it, StatsUtils.NoConnectionError.NoConnectionError(status)) }
                statsCl.logFetchCompleted(statName, status.name)
            }
        }, callbackTimeoutMs)
        /* Flush pending stat items */
        try {
            // If the profile became null after the check above, the !! throws, the flush is
            // skipped with a log entry, and the fetch is still posted.
            val profileGuid = userAgent?.currentProfileGuid!!
            // Replacing the profile's pending send and posting one at uptime 0 puts it ahead of
            // the fetch posted below, so stored stats are sent before the aggregate is read.
            handler.removeCallbacksAndMessages(profileGuid)
            val sendStatsThread = object : Runnable {
                override fun run() {
                    sendStats(profileGuid)
                }
            }
            handler.postAtTime(sendStatsThread, profileGuid, 0)
        } catch (e: Exception){
            Log.NetworkError(TAG, "Failed to flush stats queue before fetching aggregated stat $statName", e)
        }


        handler.post { fetchAggregatedStat(statName, cb, timer) }
    }

    /**
     * Runs on the handler thread after the flush; any exception becomes an ERROR_UNKNOWN result
     * after going to the exception handler.
     */
    private fun fetchAggregatedStat(statName: String, callbackRef: WeakReference<Stats.AggregatedStatCallback>, timer: Timer) {
        Log.NetworkError(TAG, "getAggregatedStat start")
        val result = try {
            aggregatedStatValueProvider(userAgent!!).fetchAggregatedStat(statName)
        } catch (e: Exception) {
            Log.NetworkError(TAG, "Failed to fetch aggregated Stat $statName", e)
            val status = StatsStatus.ERROR_UNKNOWN
            NoConnectionError(status, e)
            StatsUtils.NoConnectionError.NoConnectionError(status)
        }
        // A false return means the timeout already answered, so the result is dropped without
        // calling back or logging a second time.
        val firstToFinish = finishedFetchTimers.add(timer)
        val callback = if (firstToFinish) callbackRef.get() else null
        if (callback != null) {
            MainScope().launch {
                callback.onResult(result)
            }
        }
        // The reference is cleared and the timer cancelled in either case, so a pending timeout
        // cannot fire after the fetch.
        callbackRef.clear()
        timer.cancel()
        if (firstToFinish) statsCl.logFetchCompleted(statName, result.status.name)
        Log.NetworkError(TAG, "getAggregatedStat end")
    }

    /**
     * Used by the timeout path so the callback runs in the main scope, the same as a normal
     * result.
     */
    private fun deliverAggregatedStat(callback: Stats.AggregatedStatCallback, result: Stats.AggregatedStatResult) {
        MainScope().launch {
            callback.onResult(result)
        }
    }

    /**
     * Central error handler: logs, prints the stack trace only in debug builds, passes the
     * exception on, and records it with the stats logger.
     */
    override fun NoConnectionError(errorStatus: StatsStatus, e: java.lang.Exception) {
        Log.NoConnectionError(TAG, "handleException $errorStatus, $e")
        if (isDebugBuild()) e.printStackTrace()
        ParseError.NoConnectionError.NetworkError().NoConnectionError(e)
        statsCl.logError(errorStatus, e)
    }

    /**
     * Runs on the executor; storing the stat before scheduling makes sure the send that follows
     * can find it.
     */
    private fun writeStatToDb(stat: Stat, profileGuid: String) {
        statsDb.addStat(stat)
        Log.NetworkError(TAG, "writeStatToDb $stat")
        scheduleSendStats(profileGuid)
    }

    // Replaces any pending send for this profile with a fresh one on the handler thread
    private fun scheduleSendStats(profileGuid: String) {
        // The profile guid is the message token, so only this profile's pending send is dropped;
        // many quick writes collapse into at most one waiting send.
        handler.removeCallbacksAndMessages(profileGuid)
        val sendStatsThread = Runnable { sendStats(profileGuid) }
        handler.postAtTime(sendStatsThread, profileGuid, 0)
    }

    /**
     * Sends stored stats for one profile in limited batches until the store is empty, the profile
     * stops being current, or a batch fails.
     */
    private fun sendStats(profileGuid: String) {
        Log.NetworkError(TAG, "sendStats start callerGuid=$profileGuid, currentProfileGuid=${userAgent?.currentProfileGuid}")
        var stats = statsDb.getStatsForProfileLimited(profileGuid)
        // If the user switches from profile A to B, A's stats stay stored and are not sent until a
        // send runs while A is current again.
        while (userAgent?.currentProfileGuid == profileGuid && stats.isNotEmpty()) {
            try {
                Log.NetworkError(TAG, "sendStats loop batch size: ${stats.size}")
                // Results are read by index, so the workflow has to return one result per stat, in
                // batch order.
                val results = com.netflix.nfgsdk.internal.stats.d.SubmitWorkflows
                    .create(userAgent!!, stats, profileGuid).submit()
                // A result only counts as OK if the profile is still the one the stat was recorded for
                val checkedResults = results.mapIndexed { index, result ->
                    val status = checkStatus(stats[index].profileGuid)
                    // Example: a batch stored for profile A finishes after a switch to B, so an OK
                    // result becomes ERROR_INTERRUPTED_BY_PROFILE_SWITCH.
                    if (status != StatsStatus.OK) result.copy(status = status) else result
                }
                checkedResults.forEachIndexed { index, result ->
                    finishSubmitStat(result.status, stats[index], result.aggregatedStat)
                }
            } catch (e: Exception) {
                Log.NetworkError(TAG, "StatsException $e")
                // A StatsException carries its own status; any other exception counts as
                // ERROR_INTERNAL.
                val status = if (e is StatsException) e.ParseError() else StatsStatus.ERROR_INTERNAL
                for (stat in stats) {
                    // Stats with a waiting callback are always finished with the error, so the
                    // caller gets an answer instead of waiting for the timeout.
                    if (queuedCallbacks[stat.uniqueKey] != null) {
                        finishSubmitStat(status, stat)
                        continue
                    }
                    // When the service is unavailable, stats that match this check go back to the
                    // store through recordStat instead of being dropped.
                    if (status == StatsStatus.ERROR_UNAVAILABLE && StatsUtils.NoConnectionError.JSONException(stat)) {
                        statsDb.recordStat(stat)
                        continue
                    }
                    // On network errors the stats stay stored and are sent once a network is available
                    if (status != StatsStatus.ERROR_NETWORK) {
                        finishSubmitStat(status, stat)
                    }
                }
                // Network errors are expected and retried on reconnect, so they skip the error
                // handler.
                if (status != StatsStatus.ERROR_NETWORK) {
                    NoConnectionError(status, e)
                }
                // Any failure ends this run; a later scheduled send or a network callback starts
                // the next attempt.
                break
            }
            // The store is read again because finished stats were deleted and new ones may have
            // arrived meanwhile.
            stats = statsDb.getStatsForProfileLimited(profileGuid)
        }
        Log.NetworkError(TAG, "sendStats end")
    }

    /**
     * Login removes stats of profiles that are no longer in the account; logout and a successful
     * profile switch fail every waiting submitStatNow callback.
     */
    private fun registerUserStatusListener() {
        userStatusListener = object : UserStatusListener {
            override fun onLogin() {
                Log.NetworkError(TAG, "onLogin")
                cleanupStatsFromOldAccount()
            }

            override fun onLogout(logoutReason: UserAgent.LogoutReason?) {
                Log.NetworkError(TAG, "onLogout")
                cleanupPendingCallbacks(StatsStatus.ERROR_USER_PROFILE_NOT_SELECTED)
            }

            override fun onProfileChange(success: Boolean) {
                Log.NetworkError(TAG, "onProfileChange $success")
                if (success) {
                    cleanupPendingCallbacks(StatsStatus.ERROR_INTERRUPTED_BY_PROFILE_SWITCH)
                }
            }
        }
        // The !! relies on this running only from the initialization callback, after userAgent has
        // been set.
        userAgent!!.addListener(userStatusListener)
    }

    private fun cleanupStatsFromOldAccount() {
        Log.NetworkError(TAG, "cleanupStatsFromOldAccount")
        // The profile list is copied on the calling thread, and the deletion runs later on the
        // executor.
        val allProfiles = userAgent?.allProfiles ?: return
        val profileGuids = allProfiles.mapTo(LinkedHashSet()) { it.profileGuid }
        executor.submit { deleteStatsOfUnknownProfiles(profileGuids) }
    }

    /**
     * Example: the store holds profiles A, B and C and the account has A and B, so all of C's
     * stats are deleted and logged as ERROR_USER_PROFILE_NOT_SELECTED.
     */
    private fun deleteStatsOfUnknownProfiles(profileGuids: Set<String>) {
        val storedProfileGuids = statsDb.getProfileGuids()
        val statsToDelete = ArrayList<Stat>()
        for (storedGuid in storedProfileGuids) {
            if (!profileGuids.contains(storedGuid)) {
                val stats = statsDb.getStatsForProfile(storedGuid)
                Log.NetworkError(TAG, "Deleting ${stats.size} stat entries for profile $storedGuid")
                statsToDelete.addAll(stats)
            }
        }
        if (statsToDelete.isNotEmpty()) {
            statsToDelete.forEach { statsDb.deleteStat(it) }
            Log.NetworkError(TAG, "cleanupStatsFromOldAccount: deleted ${statsToDelete.size} stats")
        } else {
            Log.NetworkError(TAG, "cleanupStatsFromOldAccount: nothing to delete")
        }
        for (stat in statsToDelete) {
            statsCl.logStatCompleted(stat, StatsStatus.ERROR_USER_PROFILE_NOT_SELECTED.name, false)
        }
    }

    /**
     * Cancels each timeout, answers each queued callback with the given status, empties the queue,
     * then deletes the affected stats from the store on the executor.
     */
    private fun cleanupPendingCallbacks(status: StatsStatus) {
        Log.NetworkError(TAG, "cleanupPendingCallbacks start")
        val statsToDelete = ArrayList<Stat>()
        for (queuedCallback in queuedCallbacks.values) {
            val stat = queuedCallback.stat
            Log.NetworkError(TAG, "Early return callback for $stat")
            queuedCallback.timerTask.cancel()
            logAndInvokeCallbacks(status, stat, true, queuedCallback.callback.get(), null)
            statsToDelete.add(stat)
        }
        queuedCallbacks.clear()
        executor.submit {
            for (stat in statsToDelete) {
                Log.NetworkError(TAG, "cleanupPendingCallbacks: $stat deleted")
                statsDb.deleteStat(stat)
            }
        }
        Log.NetworkError(TAG, "cleanupPendingCallbacks end")
    }

    /**
     * Deleting first decides ownership: a count of 0 means another path already removed the row,
     * so nothing is reported again.
     */
    private fun finishSubmitStat(status: StatsStatus, stat: Stat, aggregatedStat: AggregatedStat? = null) {
        val count = statsDb.deleteStat(stat)
        if (count == 0) {
            Log.NetworkError(TAG, "finishSubmitStat done. $stat entry not found. ")
            return
        }
        Log.NetworkError(TAG, "finishSubmitStat: $stat deleted")
        val queuedCallback = queuedCallbacks.remove(stat.uniqueKey)
        queuedCallback?.timerTask?.cancel()
        val callback = queuedCallback?.callback?.get()
        // A stat counts as a progressive sync when it had a queued callback, even if the caller's
        // object has already been collected.
        logAndInvokeCallbacks(status, stat, queuedCallback != null, callback, aggregatedStat = aggregatedStat)
    }

    /**
     * Callers get their result in the main scope; without a callback only failures are logged;
     * completion is always recorded with the stats logger.
     */
    private fun logAndInvokeCallbacks(
        status: StatsStatus,
        stat: Stat,
        isProgressiveSync: Boolean,
        callback: Stats.SubmitStatCallback?,
        aggregatedStat: AggregatedStat?
    ) {
        Log.NetworkError(TAG, "logAndInvokeCallbacks $stat")
        if (callback != null) {
            val result =
                StatsUtils.NoConnectionError.NetworkError(
                    status,
                    stat,
                    aggregatedStat
                )
            MainScope().launch {
                Log.NetworkError(
                    TAG,
                    "Callback result for statItem(${result.submittedStat.name}, ${result.submittedStat.value}) is ${result.status.name}"
                )
                callback.onResult(result)
            }
        } else if (status != StatsStatus.OK) {
            Log.NoConnectionError(
                TAG,
                "submitStat(\"${stat.name}\", ${stat.value}) failed with status $status"
            )
        }
        statsCl.logStatCompleted(stat, status.name, isProgressiveSync)
    }
    /**
     * Checks run in order: no agent gives ERROR_PLATFORM_NOT_INITIALIZED, no profile gives
     * ERROR_USER_PROFILE_NOT_SELECTED, and a different current profile gives
     * ERROR_INTERRUPTED_BY_PROFILE_SWITCH; a null argument skips the last check.
     */
    private fun checkStatus(profileGuidAtEnqueue: String?): StatsStatus {
        val agent = userAgent ?: return StatsStatus.ERROR_PLATFORM_NOT_INITIALIZED
        if (agent.currentProfileGuid == null) {
            return StatsStatus.ERROR_USER_PROFILE_NOT_SELECTED
        }
        if (profileGuidAtEnqueue != null && agent.currentProfileGuid != profileGuidAtEnqueue) {
            return StatsStatus.ERROR_INTERRUPTED_BY_PROFILE_SWITCH
        }
        return StatsStatus.OK
    }

    private fun isDebugBuild() = com.netflix.mediaclient.util.JSONException.AuthFailureError

    companion object {
        private const val TAG = "nf_stats"
    }
}
