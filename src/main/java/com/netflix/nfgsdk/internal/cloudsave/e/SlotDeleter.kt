/*
 * Deletes one cloud-save slot for a caller by recording a pending local entry in the slot
 * database, sending a delete request and then updating the database to match the status the server
 * returns. deleteSlot is the entry point: it logs and syncs, then runs runDelete on the IO
 * dispatcher and turns any exception thrown there into an error result. When isSyncDisabled holds,
 * runDelete stores the pending entry and returns OK without a request; otherwise finishDelete
 * handles the response. Every outcome is built by buildResult, which maps the status, logs it and
 * adds conflict data when a slot record is given. reqUuid links the stored pending entry to the
 * server's response.
 */
package com.netflix.nfgsdk.internal.cloudsave.e

import com.netflix.android.api.cloudsave.CloudSave
import com.netflix.android.api.cloudsave.CloudSaveStatus
import com.netflix.cl.model.game.mobile.CloudSaveWriteType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.Request
import com.netflix.nfgsdk.internal.cloudsave.b.CloudSaveLogger
import com.netflix.nfgsdk.internal.cloudsave.c.MutateSlotResponse
import com.netflix.nfgsdk.internal.cloudsave.db.Slot
import com.netflix.nfgsdk.internal.cloudsave.db.SlotDatabase
import com.netflix.nfgsdk.internal.cloudsave.db.SlotRecord
import com.netflix.nfgsdk.internal.cloudsave.db.SlotSource
import com.netflix.nfgsdk.internal.cloudsave.e.ServerError.Companion.isNetworkError
import com.netflix.nfgsdk.internal.cloudsave.e.ServerError.Companion.isSyncDisabled
import com.netflix.nfgsdk.internal.cloudsave.e.ServerError.Companion.loadSlots
import com.netflix.nfgsdk.internal.cloudsave.e.ServerError.Companion.logError
import com.netflix.nfgsdk.internal.cloudsave.e.ServerError.Companion.logSlots
import com.netflix.nfgsdk.internal.cloudsave.e.ServerError.Companion.randomId
import com.netflix.nfgsdk.internal.cloudsave.e.ServerError.Companion.resolveConflict
import com.netflix.nfgsdk.internal.cloudsave.e.ServerError.Companion.resolveStatus
import com.netflix.nfgsdk.internal.cloudsave.e.ServerError.Companion.syncSlot
import com.netflix.nfgsdk.internal.cloudsave.e.ServerError.Companion.toConflictSlot
import com.netflix.nfgsdk.internal.cloudsave.e.ServerError.Companion.toRemoteSlot
import com.netflix.nfgsdk.internal.cloudsave.e.ServerError.Companion.toStatus

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * reqUuid defaults to a fresh randomId() per instance and is stored as the request id on each
 * pending entry this deleter writes.
 */
internal class SlotDeleter(
    private val callerGuid: String,
    private val slotId: String,
    private val userAgent: UserAgent,
    private val netflixSdk: Request,
    private val databaseManager: SlotDatabase,
    private val cloudSaveCl: CloudSaveLogger,
    private val reqUuid: String = randomId(),
) {
    /**
     * logDelete runs before the try, so an exception it throws reaches the caller instead of
     * becoming an error result.
     */
    suspend fun deleteSlot(): CloudSave.DeleteSlotResult = withContext(Dispatchers.IO) {
        logDelete()
        try {
            runDelete()
        } catch (e: Exception) {
            errorResult(e)
        }
    }

    suspend fun runDelete(): CloudSave.DeleteSlotResult {
        val context = netflixSdk.gameAppContext.ParseError()
        if (isSyncDisabled(context)) {
            // Offline path: the pending LOCAL entry is still stored with the REMOTE snapshot id
            // and reqUuid, and the result is built before syncSlot runs.
            storeSlot(Slot(callerGuid, slotId, null, SlotSource.LOCAL.ordinal, databaseManager.getSnapshotId(callerGuid, slotId, SlotSource.REMOTE.ordinal), reqUuid, null))
            val offlineResult = buildResult(CloudSaveStatus.OK, slotId, null, null)
            syncSlot(callerGuid, databaseManager)
            return offlineResult
        }
        // The snapshot id of the REMOTE entry is read here and then used for both the stored entry
        // and the request.
        val manifestId = databaseManager.getSnapshotId(
            callerGuid,
            slotId,
            SlotSource.REMOTE.ordinal,
        )
        val inFlight = Slot(
            callerGuid,
            slotId,
            null,
            SlotSource.LOCAL.ordinal,
            manifestId,
            reqUuid,
            null,
        )
        storeSlot(inFlight)
        val deleteRequest = com.netflix.nfgsdk.internal.cloudsave.c.NetworkError(
            slotId,
            manifestId,
            inFlight.requestUuid!!,
            userAgent,
            inFlight.profileGuid,
        ).NoConnectionError()
        return finishDelete(inFlight, deleteRequest)
    }

    /**
     * keepOnly for the REMOTE source always runs before the save, so each new pending entry is
     * written after that pruning step.
     */
    private suspend fun storeSlot(slot: Slot) {
        databaseManager.keepOnly(callerGuid, slotId, SlotSource.REMOTE.ordinal)
        databaseManager.saveSlot(slot)
    }

    private suspend fun finishDelete(
        slot: Slot,
        e: MutateSlotResponse,
    ): CloudSave.DeleteSlotResult {
        // If no stored entry matches the response's requestUuid, the call returns ERROR_NETWORK
        // and leaves the database and sync untouched.
        val existing = databaseManager.findRequest(callerGuid, e.slotId, e.requestUuid)
        if (existing == null) {
            return buildResult(CloudSaveStatus.ERROR_NETWORK, e.slotId, null, null)
        }
        // Network-error statuses are returned as they are, without removing the pending entry and
        // without calling syncSlot.
        if (isNetworkError(e.responseStatus)) {
            return buildResult(e.responseStatus, e.slotId, null, null)
        }
        // Every branch below removes the pending entry for this requestUuid, and syncSlot runs
        // once after the branch.
        val result = when (e.responseStatus) {
            CloudSaveStatus.OK -> {
                databaseManager.deleteRequest(callerGuid, slotId, e.requestUuid)
                buildResult(CloudSaveStatus.OK, e.slotId, null, null)
            }
            // The conflict branch saves a conflict copy of the local slot and a remote slot built
            // from the response, then reloads the slot's records so the result can carry them.
            CloudSaveStatus.SLOT_CONFLICT -> {
                databaseManager.deleteRequest(callerGuid, slotId, e.requestUuid)
                databaseManager.saveSlot(toConflictSlot(callerGuid, slot))
                databaseManager.saveSlot(toRemoteSlot(callerGuid, e))
                val remoteCache = loadSlots(callerGuid, slotId, databaseManager)
                buildResult(e.responseStatus, slotId, remoteCache, null)
            }
            // These two statuses also delete the REMOTE entry, and they are the only ones that
            // pass the server's errorDescription on to the caller.
            CloudSaveStatus.ERROR_VALIDATION,
            CloudSaveStatus.ERROR_UNKNOWN_SLOT_ID,
            -> {
                databaseManager.deleteRequest(callerGuid, slotId, e.requestUuid)
                databaseManager.deleteSlot(callerGuid, slotId, SlotSource.REMOTE.ordinal)
                buildResult(e.responseStatus, e.slotId, null, e.errorDescription)
            }
            else -> {
                databaseManager.deleteRequest(callerGuid, slotId, e.requestUuid)
                buildResult(e.responseStatus, slotId, null, null)
            }
        }
        syncSlot(callerGuid, databaseManager)
        return result
    }

    /**
     * s is the slot id given to resolveStatus along with the caller guid and current profile guid;
     * the CL log always uses the slotId field. s1 becomes the result's third field.
     */
    private fun buildResult(
        status: CloudSaveStatus,
        s: String,
        request: SlotRecord?,
        s1: String?,
    ): CloudSave.DeleteSlotResult {
        val mappedStatus = resolveStatus(
            status,
            s,
            callerGuid,
            userAgent.getCurrentProfileGuid(),
        )
        cloudSaveCl.logClWriteResponse(
            CloudSaveWriteType.deleteSlot,
            slotId,
            request?.remote?.lastSnapshotId,
            mappedStatus.name,
        )
        // With no record, the result's second field is null; only the conflict branch passes a
        // record.
        if (request == null) {
            Log.NetworkError(
                "nf_cloudsave_OperationDeleteSlot",
                "sendResponse: status: " + mappedStatus.name,
            )
            return CloudSave.DeleteSlotResult(mappedStatus, null, s1)
        }
        logSlots("nf_cloudsave_OperationDeleteSlot", mappedStatus, request)
        val remoteResolution = resolveConflict(request)
        return CloudSave.DeleteSlotResult(mappedStatus, remoteResolution, s1)
    }

    /**
     * Syncs before the delete starts, so pending work from earlier calls is handled first.
     */
    private suspend fun logDelete() {
        Log.NetworkError(
            "nf_cloudsave_OperationDeleteSlot",
            "$callerGuid, slotId: $slotId",
        )
        syncSlot(callerGuid, databaseManager)
    }

    /**
     * toStatus maps the exception to a status, which then goes through buildResult like any server
     * status.
     */
    private fun errorResult(ex: Exception): CloudSave.DeleteSlotResult {
        val status = toStatus(ex)
        logError(ex.message, status, ex)
        return buildResult(status, slotId, null, null)
    }
}
