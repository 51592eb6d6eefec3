/*
 * Resolves a cloud-save slot conflict according to the given CloudSaveResolution and returns a
 * CloudSave.ResolveConflictResult. resolveConflict logs the request, moves to Dispatchers.IO and
 * delegates to resolveConflictDirect. resolveConflictDirect either keeps the remote copy or
 * promotes the conflict copy (falling back to the local copy) to a local Slot. After promotion it
 * returns early, deletes or syncs, depending on the sync setting and whether content exists.
 * Results from the NetworkError override go through buildResult, which also logs the final status
 * through cloudSaveCl.
 */
package com.netflix.nfgsdk.internal.cloudsave.e

import com.netflix.android.api.cloudsave.CloudSave
import com.netflix.android.api.cloudsave.CloudSaveResolution
import com.netflix.android.api.cloudsave.CloudSaveStatus
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.Request
import com.netflix.nfgsdk.internal.cloudsave.db.SlotSource
import com.netflix.nfgsdk.internal.cloudsave.db.Slot
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * reqUuid defaults to a fresh ServerError.randomId() and serves both as the tag on error results
 * and as a field of the promoted local Slot.
 */
internal class ParseError(
    callerGuid: String,
    reqSlotId: String,
    userAgent: UserAgent,
    netflixSdk: Request,
    databaseManager: com.netflix.nfgsdk.internal.cloudsave.db.SlotDatabase,
    private val resolution: CloudSaveResolution,
    private val cloudSaveCl: com.netflix.nfgsdk.internal.cloudsave.b.CloudSaveLogger,
    private val reqUuid: String = ServerError.randomId()
) : AuthFailureError(callerGuid, reqSlotId, userAgent, netflixSdk, databaseManager) {

    /**
     * The slot record argument is ignored, and the timestamp is passed to buildResult as its
     * logged data value.
     */
    override fun NetworkError(
        status: CloudSaveStatus,
        slotId: String?,
        timestamp: String?,
        slot: com.netflix.nfgsdk.internal.cloudsave.db.SlotRecord?,
        errorDescription: String?
    ): CloudSave.CallbackResult = buildResult(status, slotId, timestamp, errorDescription)

    suspend fun resolveConflict(): CloudSave.ResolveConflictResult = withContext(Dispatchers.IO) {
        logResolution()
        (try {
            resolveConflictDirect()
        } catch (e: Exception) {
            // Any exception becomes an error result tagged with reqUuid instead of propagating out
            // of the coroutine.
            NetworkError("nf_cloudsave_OperationResolveConflict", reqUuid, e)
        }) as CloudSave.ResolveConflictResult
    }

    suspend fun resolveConflictDirect(): CloudSave.ResolveConflictResult {
        // keepOnly runs before the lookup, so the snapshot id is read from the REMOTE record after
        // that step, and a missing remote record gives a null id.
        if (resolution == CloudSaveResolution.KEEP_REMOTE) {
            NetworkError().keepOnly(
                NoConnectionError(),
                AuthFailureError(),
                SlotSource.REMOTE.ordinal
            )
            val timestamp = NetworkError().findSlot(
                NoConnectionError(),
                AuthFailureError(),
                SlotSource.REMOTE.ordinal
            )?.lastSnapshotId
            return fallbackResult(timestamp)
        }
        // When neither a conflict copy nor a local copy exists, the call still reports OK, with a
        // null slot id.
        val slot = findSlot() ?: return fallbackResult(null)
        ParseError(slot)
        // With sync disabled, the promoted slot is stored but no delete or sync request is sent.
        return if (ServerError.isSyncDisabled(ParseError().gameAppContext.ParseError())) {
            fallbackResult(slot.lastSnapshotId)
        } else if (slot.content == null) {
            val request = SlotDeleter(
                NoConnectionError(),
                AuthFailureError(),
                JSONException(),
                ParseError(),
                NetworkError(),
                cloudSaveCl
            )
            val previousUpload = request.deleteSlot()
            Log.NetworkError("nf_cloudsave_OperationResolveConflict", "previousUpload result ${previousUpload.status}")
            buildResult(previousUpload.status, AuthFailureError(), null, previousUpload.errorDescription)
        } else {
            AuthFailureError("nf_cloudsave_OperationResolveConflict", slot).also {
                ServerError.syncSlot(NoConnectionError(), NetworkError())
            } as CloudSave.ResolveConflictResult
        }
    }

    /**
     * The also block runs after the OK result is built, so syncSlot finishes before the result is
     * returned.
     */
    private suspend fun fallbackResult(slotId: String?) =
        (NetworkError(CloudSaveStatus.OK, AuthFailureError(), slotId) as CloudSave.ResolveConflictResult).also {
            ServerError.syncSlot(NoConnectionError(), NetworkError())
        }

    private fun logResolution() {
        Log.NetworkError(
            "nf_cloudsave_OperationResolveConflict",
            "${NoConnectionError()}, slotId: ${AuthFailureError()}, data: ${resolution.name}"
        )
    }

    private fun buildResult(
        status: CloudSaveStatus,
        slotId: String?,
        data: String?,
        errorDescription: String?
    ): CloudSave.ResolveConflictResult {
        // The raw status is mapped with the slot id and profile guid, and the mapped name is what
        // cloudSaveCl logs.
        val result = ServerError.resolveStatus(status, slotId, NoConnectionError(), JSONException().currentProfileGuid)
        cloudSaveCl.logClResolveResponse(resolution, slotId, data, result.name)
        return CloudSave.ResolveConflictResult(result, errorDescription)
    }

    // Prefers the conflicting copy, falls back to the local one, and re-labels it as local.
    private suspend fun findSlot(): Slot? {
        // CONFLICT is checked before LOCAL, so a pending conflict copy wins.
        val currentSlot = NetworkError().findSlot(
            NoConnectionError(),
            AuthFailureError(),
            SlotSource.CONFLICT.ordinal
        )
            ?: NetworkError().findSlot(
                NoConnectionError(),
                AuthFailureError(),
                SlotSource.LOCAL.ordinal
            )
            ?: return null
        // Null content is carried over unchanged, which is what sends resolveConflictDirect down
        // the delete path.
        return Slot(
            NoConnectionError(),
            AuthFailureError(),
            currentSlot.content,
            SlotSource.LOCAL.ordinal,
            null,
            reqUuid,
            null
        )
    }
}
