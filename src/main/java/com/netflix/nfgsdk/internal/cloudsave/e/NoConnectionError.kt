/*
 * Reads one cloud-save slot for a profile and turns its stored local and remote records into a
 * CloudSave.ReadSlotResult. readSlot runs on the IO dispatcher. When ServerError.isSyncDisabled
 * passes, it answers from the database alone; otherwise it resolves any local slot with
 * KEEP_LOCAL, fetches the remote slot and stores or deletes the remote record. resolveResult
 * derives the status from which records exist, buildSlotResult shapes and logs the result, and
 * handleError maps exceptions to a status.
 */
package com.netflix.nfgsdk.internal.cloudsave.e

import com.netflix.android.api.cloudsave.CloudSave
import com.netflix.android.api.cloudsave.CloudSaveResolution
import com.netflix.android.api.cloudsave.CloudSaveStatus
import com.netflix.android.api.cloudsave.ExtendedSlotInfo
import com.netflix.cl.model.game.mobile.CloudSaveReadType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.Request

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NoConnectionError(
    private val callerGuid: String,
    private val reqSlotId: String,
    private val userAgent: UserAgent,
    private val netflixSdk: Request,
    private val databaseManager: com.netflix.nfgsdk.internal.cloudsave.db.SlotDatabase,
    private val cloudSaveCl: com.netflix.nfgsdk.internal.cloudsave.b.CloudSaveLogger
) {

    suspend fun readSlot(): CloudSave.ReadSlotResult = withContext(Dispatchers.IO) {
        logReadSlot()

        // When this check passes, no remote fetch or conflict resolution happens, and the result
        // comes only from records already in the database.
        if (ServerError.isSyncDisabled(netflixSdk.gameAppContext.ParseError())) {
            return@withContext resolveResult(CloudSaveStatus.OK, null).also {
                ServerError.syncSlot(callerGuid, databaseManager)
            }
        }

        try {
            val slot = databaseManager.findSlot(
                callerGuid,
                reqSlotId,
                com.netflix.nfgsdk.internal.cloudsave.db.SlotSource.LOCAL.ordinal
            )
            // A local record is first resolved with KEEP_LOCAL, and only then is the remote slot
            // read.
            if (slot != null) {
                resolveKeepLocal()
            }
            readSlotStatus()
        } catch (e: Exception) {
            handleError(e)
        }
    }

    private suspend fun logReadSlot() {
        Log.NetworkError(LOG_TAG, "$callerGuid, slotId: $reqSlotId")
        ServerError.syncSlot(callerGuid, databaseManager)
    }

    private suspend fun resolveKeepLocal() {
        ParseError(
            callerGuid,
            reqSlotId,
            userAgent,
            netflixSdk,
            databaseManager,
            CloudSaveResolution.KEEP_LOCAL,
            cloudSaveCl
        ).resolveConflict()
    }

    private suspend fun readSlotStatus(): CloudSave.ReadSlotResult {
        val parseError = com.netflix.nfgsdk.internal.cloudsave.c.ParseError(reqSlotId, userAgent)
        val e = parseError.AuthFailureError()
        // If ServerError.isNetworkError flags the response status, the stored remote record is
        // left as it was. Otherwise it is replaced by the fetched slot, or deleted when the
        // response has no content.
        if (!ServerError.isNetworkError(e.responseStatus)) {
            if (e.base64String != null) {
                databaseManager.saveSlot(
                    ServerError.toRemoteSlot(callerGuid, e)
                )
            } else {
                databaseManager.deleteSlot(
                    callerGuid,
                    reqSlotId,
                    com.netflix.nfgsdk.internal.cloudsave.db.SlotSource.REMOTE.ordinal
                )
            }
        }
        // The result is built before the closing sync runs, so it reflects the records after the
        // save or delete above.
        return resolveResult(e.responseStatus, e.errorDescription).also {
            ServerError.syncSlot(callerGuid, databaseManager)
        }
    }

    private suspend fun resolveResult(
        status: CloudSaveStatus,
        s: String?
    ): CloudSave.ReadSlotResult {
        val request = ServerError.loadSlots(callerGuid, reqSlotId, databaseManager)

        // SLOT CONFLICT DEFINED
        var status1 = status
        // For example, with both records present the status becomes SLOT_CONFLICT whatever was
        // passed in, and the network-error rule below cannot turn it back to OK.
        if (request.local != null && request.remote != null) {
            status1 = CloudSaveStatus.SLOT_CONFLICT
        }

        // UNKNOWN SLOT DEFINED
        if (ServerError.isSyncDisabled(netflixSdk.gameAppContext.ParseError())) {
            if (request.local == null && request.remote == null) {
                status1 = CloudSaveStatus.ERROR_UNKNOWN_SLOT_ID
            }
        }

        // This tests the incoming status, not status1, so when it passes and either entry exists,
        // OK replaces the status unless a SLOT_CONFLICT was set above.
        if (ServerError.isNetworkError(status)) {
            if ((request.local != null || request.remote != null) && status1 != CloudSaveStatus.SLOT_CONFLICT) {
                status1 = CloudSaveStatus.OK
            }
        }

        return buildSlotResult(status1, request, s)
    }

    private fun buildSlotResult(
        statusArg: CloudSaveStatus,
        requestArg: com.netflix.nfgsdk.internal.cloudsave.db.SlotRecord,
        s: String?
    ): CloudSave.ReadSlotResult {
        var status = statusArg
        var request = requestArg

        // A profile switch during the read overrides any status and empties both records, so no
        // slot data is returned for the old profile.
        if (callerGuid != userAgent.currentProfileGuid) {
            status = CloudSaveStatus.ERROR_INTERRUPTED_BY_PROFILE_SWITCH
            request = com.netflix.nfgsdk.internal.cloudsave.db.SlotRecord(null, null)
        }

        ServerError.logSlots(LOG_TAG, status, request)

        // The logged snapshot id and content prefer the remote record, while the returned slot
        // below prefers local content.
        cloudSaveCl.logClReadResponse(
            CloudSaveReadType.readId,
            reqSlotId,
            request.remote?.lastSnapshotId ?: request.local?.lastSnapshotId,
            status.name,
            request.remote?.content ?: request.local?.content
        )

        // With both records present, ExtendedSlotInfo is empty and the slot data goes only in the
        // conflict object from ServerError.resolveConflict.
        if (request.local != null && request.remote != null) {
            return CloudSave.ReadSlotResult(
                ExtendedSlotInfo(null, null),
                status,
                ServerError.resolveConflict(request),
                s
            )
        } else {
            // Local is used only if its content is non-null; otherwise remote is used, and if
            // remote is null too, the timestamp and content are both null.
            val returnedSlot =
                if (request.local?.content != null) request.local
                else request.remote

            return CloudSave.ReadSlotResult(
                ExtendedSlotInfo(
                    returnedSlot?.remoteTimestamp,
                    returnedSlot?.content
                ),
                status,
                null,
                s
            )
        }
    }

    private fun handleError(e: Exception): CloudSave.ReadSlotResult {
        val status = ServerError.toStatus(e)
        ServerError.logError(e.message, status, e)
        // The empty record means no slot data is returned, but the profile-switch check in
        // buildSlotResult can still replace the status.
        return buildSlotResult(status, com.netflix.nfgsdk.internal.cloudsave.db.SlotRecord(null, null), null)
    }

    companion object {
        private const val LOG_TAG = "nf_cloudsave_OperationReadSlot"
    }
}
