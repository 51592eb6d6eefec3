/*
 * Answers a request for a profile's cloud-save slot ids, running on the IO dispatcher. getSlotIds
 * first syncs the slot table. When ServerError.isSyncDisabled holds, it reads ids from the
 * database alone. Otherwise it fetches ids from the server, deletes REMOTE rows the server no
 * longer lists, and merges the server ids with the profile's non-remote local ids. Every path,
 * exceptions included, ends in buildResult, which may override the status, logs it and builds the
 * result.
 */
package com.netflix.nfgsdk.internal.cloudsave.e

import com.netflix.android.api.cloudsave.CloudSave
import com.netflix.android.api.cloudsave.CloudSaveStatus
import com.netflix.cl.model.game.mobile.CloudSaveReadType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.Request
import com.netflix.nfgsdk.internal.cloudsave.db.SlotSource

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Bound to one caller profile; callerGuid is checked against the current profile when the response
 * is built.
 */
class NetworkError(
    private val callerGuid: String,
    private val userAgent: UserAgent,
    private val netflixSdk: Request,
    private val databaseManager: com.netflix.nfgsdk.internal.cloudsave.db.SlotDatabase,
    private val cloudSaveCl: com.netflix.nfgsdk.internal.cloudsave.b.CloudSaveLogger
) {

    suspend fun getSlotIds(): CloudSave.GetSlotIdsResult {
        return withContext(Dispatchers.IO) {
            try {
                syncDatabase()
                // When sync is disabled, the local table is the only source of ids.
                if (ServerError.isSyncDisabled(netflixSdk.gameAppContext.ParseError())) {
                    val ids = loadDistinctSlotIds()
                    val response = buildResult(CloudSaveStatus.OK, ids).also {
                        updateLocalDatabase()
                    }
                    response
                } else {
                    val operation = com.netflix.nfgsdk.internal.cloudsave.c.CloudSaveSlotLoader(userAgent)
                    val remoteResponse = operation.loadSlots()
                    pruneStaleRemoteEntries(remoteResponse)
                    val localIds = databaseManager.getNonRemoteSlotIds(callerGuid)
                    // Remote ids come first, and distinct drops local ids the server also sent,
                    // e.g. [a,b] + [b,c] gives [a,b,c].
                    val mergedIds = (remoteResponse.slotIds + localIds).distinct()

                    val response = buildResult(remoteResponse.responseStatus, mergedIds).also {
                        updateLocalDatabase()
                    }

                    response
                }
            } catch (e: Exception) {
                handleError(e)
            }
        }
    }

    private fun buildResult(status: CloudSaveStatus, ids: List<String>): CloudSave.GetSlotIdsResult {
        var finalStatus = status
        var finalIds = ids

        // If the profile switched during the call, the old profile's ids are discarded.
        if (callerGuid != userAgent.currentProfileGuid) {
            finalStatus = CloudSaveStatus.ERROR_INTERRUPTED_BY_PROFILE_SWITCH
            finalIds = emptyList()
        }

        // A failed fetch that still yielded ids is reported as OK
        if (ServerError.isNetworkError(status) && finalIds.isNotEmpty()) {
            finalStatus = CloudSaveStatus.OK
        }

        cloudSaveCl.logClReadResponse(
            CloudSaveReadType.getIds,
            null,
            null,
            finalStatus.name
        )
        Log.NetworkError(TAG, "sendResponse: status: ${finalStatus.name}, data: $finalIds")

        return CloudSave.GetSlotIdsResult(finalIds, finalStatus)
    }

    private suspend fun loadDistinctSlotIds() = databaseManager.profileSlotIds(callerGuid).distinct()

    private suspend fun updateLocalDatabase() {
        ServerError.syncSlot(callerGuid, databaseManager)
    }

    private suspend fun syncDatabase() {
        logCallerGetIds()
        ServerError.syncSlot(callerGuid, databaseManager)
    }

    /**
     * The exception is mapped to a status with ServerError.toStatus, logged, and reported with no
     * ids.
     */
    private fun handleError(e: Exception) = ServerError.toStatus(e).also {
        ServerError.logError(e.message, it, e)
    }.let {
        buildResult(it, emptyList())
    }

    // Deletes remote-state slots that the server no longer reports
    private suspend fun pruneStaleRemoteEntries(response: com.netflix.nfgsdk.internal.cloudsave.c.Request) {
        // Skipped on a network error, so no rows are deleted because of a failed response.
        if (ServerError.isNetworkError(response.responseStatus)) return

        // Removing each server id leaves only the stale ones, e.g. db [a,b,c] with server [a,c]
        // leaves [b], which is deleted below.
        val remoteDbSlotIds = databaseManager.slotIdsInState(callerGuid, SlotSource.REMOTE.ordinal).toMutableList()

        response.slotIds.forEach {
            remoteDbSlotIds.remove(it)
        }

        Log.NetworkError(TAG, "pruneStaleRemoteEntries pruned remote dbSlots: $remoteDbSlotIds")

        remoteDbSlotIds.forEach {
            databaseManager.deleteSlot(callerGuid, it, SlotSource.REMOTE.ordinal)
        }
    }

    private fun logCallerGetIds() {
        Log.NetworkError(TAG, callerGuid)
    }

    companion object {
        private const val TAG = "nf_cloudsave_OperationGetIds"
    }
}
