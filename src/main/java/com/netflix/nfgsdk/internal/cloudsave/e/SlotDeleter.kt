package com.netflix.nfgsdk.internal.cloudsave.e

import com.netflix.android.api.cloudsave.CloudSave
import com.netflix.android.api.cloudsave.CloudSaveStatus
import com.netflix.cl.model.game.mobile.CloudSaveWriteType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.Request
import com.netflix.nfgsdk.internal.cloudsave.b.CloudSaveEvents
import com.netflix.nfgsdk.internal.cloudsave.c.DeleteRequest
import com.netflix.nfgsdk.internal.cloudsave.c.DeleteRequestBuilder
import com.netflix.nfgsdk.internal.cloudsave.db.Slot
import com.netflix.nfgsdk.internal.cloudsave.db.SlotDatabase
import com.netflix.nfgsdk.internal.cloudsave.db.SlotRecord
import com.netflix.nfgsdk.internal.cloudsave.db.SlotSource
import com.netflix.nfgsdk.internal.cloudsave.e.CloudSaveHelper.Companion.buildSlot
import com.netflix.nfgsdk.internal.cloudsave.e.CloudSaveHelper.Companion.fetchRequest
import com.netflix.nfgsdk.internal.cloudsave.e.CloudSaveHelper.Companion.isOffline
import com.netflix.nfgsdk.internal.cloudsave.e.CloudSaveHelper.Companion.logError
import com.netflix.nfgsdk.internal.cloudsave.e.CloudSaveHelper.Companion.logRequest
import com.netflix.nfgsdk.internal.cloudsave.e.CloudSaveHelper.Companion.mapStatus
import com.netflix.nfgsdk.internal.cloudsave.e.CloudSaveHelper.Companion.needsRefresh
import com.netflix.nfgsdk.internal.cloudsave.e.CloudSaveHelper.Companion.newUuid
import com.netflix.nfgsdk.internal.cloudsave.e.CloudSaveHelper.Companion.resolveConflict
import com.netflix.nfgsdk.internal.cloudsave.e.CloudSaveHelper.Companion.syncSlot
import com.netflix.nfgsdk.internal.cloudsave.e.CloudSaveHelper.Companion.toStatus

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SlotDeleter(
    private val callerGuid: String,
    private val slotId: String,
    private val userAgent: UserAgent,
    private val netflixSdk: Request,
    private val databaseManager: SlotDatabase,
    private val cloudSaveCl: CloudSaveEvents,
    private val reqUuid: String = newUuid(),
) {
    /**
     * Runs on the IO dispatcher and turns any Exception from the delete, including a null id from
     * line 73, into a result, so callers get a status instead of a throw.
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
        val context = netflixSdk.gameAppContext.applicationContext
        // When offline, no request is sent. The slot is reserved locally, reported as OK, and left
        // for a later sync.
        if (isOffline(context)) {
            databaseManager.reserve(callerGuid, slotId)
            val offlineResult = buildResult(CloudSaveStatus.OK, slotId, null, null)
            syncSlot(callerGuid, databaseManager)
            return offlineResult
        }
        // The manifest id from this insert is shared by the in-flight slot and the request,
        // linking the two.
        val manifestId = databaseManager.insertSlot(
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
        // The in-flight slot is stored before the request is built, so it is already in the
        // database when the request's result is handled.
        storeSlot(inFlight)
        val deleteRequest = DeleteRequestBuilder(
            slotId,
            manifestId,
            inFlight.id()!!,
            userAgent,
            inFlight.token(),
        ).build()
        return finishDelete(inFlight, deleteRequest)
    }

    private suspend fun storeSlot(slot: Slot) {
        databaseManager.reserve(callerGuid, slotId)
        databaseManager.addSlot(slot)
    }

    private suspend fun finishDelete(
        slot: Slot,
        e: DeleteRequest,
    ): CloudSave.DeleteSlotResult {
        // With no stored record for this slot and location type, the result is ERROR_NETWORK and
        // no sync runs.
        val existing = databaseManager.findSlot(callerGuid, e.slotId(), e.resourceLocationType())
        if (existing == null) {
            return buildResult(CloudSaveStatus.ERROR_NETWORK, e.slotId(), null, null)
        }
        // Statuses that need a refresh return early. They skip markSlot and the trailing sync.
        if (needsRefresh(e.status())) {
            return buildResult(e.status(), e.slotId(), null, null)
        }
        val result = when (e.status()) {
            CloudSaveStatus.OK -> {
                databaseManager.markSlot(callerGuid, slotId, e.resourceLocationType())
                buildResult(CloudSaveStatus.OK, e.slotId(), null, null)
            }
            // Both the local slot and the request's slot are saved, then re-read, so the caller
            // gets the stored record to resolve the conflict.
            CloudSaveStatus.SLOT_CONFLICT -> {
                databaseManager.markSlot(callerGuid, slotId, e.resourceLocationType())
                databaseManager.saveSlot(buildSlot(callerGuid, slot))
                databaseManager.saveSlot(buildSlot(callerGuid, e))
                val remoteCache = fetchRequest(callerGuid, slotId, databaseManager)
                buildResult(e.status(), slotId, remoteCache, null)
            }
            // These statuses reserve the slot as REMOTE and pass the request's uuid back as the
            // third result field.
            CloudSaveStatus.ERROR_VALIDATION,
            CloudSaveStatus.ERROR_UNKNOWN_SLOT_ID,
            -> {
                databaseManager.markSlot(callerGuid, slotId, e.resourceLocationType())
                databaseManager.reserve(callerGuid, slotId, SlotSource.REMOTE.ordinal)
                buildResult(e.status(), e.slotId(), null, e.uuid())
            }
            else -> {
                databaseManager.markSlot(callerGuid, slotId, e.resourceLocationType())
                buildResult(e.status(), slotId, null, null)
            }
        }
        // Every status handled by the when block reaches this sync after markSlot.
        syncSlot(callerGuid, databaseManager)
        return result
    }

    private fun buildResult(
        status: CloudSaveStatus,
        s: String,
        request: SlotRecord?,
        s1: String?,
    ): CloudSave.DeleteSlotResult {
        val mappedStatus = mapStatus(
            status,
            s,
            callerGuid,
            userAgent.getCurrentProfileGuid(),
        )
        cloudSaveCl.report(
            CloudSaveWriteType.deleteSlot,
            slotId,
            request?.slot()?.guid(),
            mappedStatus.name,
        )
        // Without a record, the result carries no conflict resolution. The event is reported
        // either way.
        if (request == null) {
            Log.NetworkError(
                "nf_cloudsave_OperationDeleteSlot",
                "sendResponse: status: " + mappedStatus.name,
            )
            return CloudSave.DeleteSlotResult(mappedStatus, null, s1)
        }
        logRequest("nf_cloudsave_OperationDeleteSlot", mappedStatus, request)
        val remoteResolution = resolveConflict(request)
        return CloudSave.DeleteSlotResult(mappedStatus, remoteResolution, s1)
    }

    private suspend fun logDelete() {
        Log.NetworkError(
            "nf_cloudsave_OperationDeleteSlot",
            "$callerGuid, slotId: $slotId",
        )
        syncSlot(callerGuid, databaseManager)
    }

    private fun errorResult(ex: Exception): CloudSave.DeleteSlotResult {
        val status = toStatus(ex)
        logError(ex.message, status, ex)
        return buildResult(status, slotId, null, null)
    }
}
