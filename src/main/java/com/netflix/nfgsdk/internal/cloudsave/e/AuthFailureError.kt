/*
 * Drives one save-slot write for a single caller GUID and slot id. It builds a LOCAL Slot from
 * SlotInfo and gets a MutateSlotResponse from
 * com.netflix.nfgsdk.internal.cloudsave.c.NoConnectionError(...).AuthFailureError(). It then
 * updates the slot database according to the response status and turns the outcome into a
 * CallbackResult. Subclasses supply the abstract NetworkError overload that builds that
 * CallbackResult. All methods share the constructor values, which the parameterless getters expose
 * to subclasses. A failure raised as an exception goes through the exception overload of
 * NetworkError instead.
 */
package com.netflix.nfgsdk.internal.cloudsave.e

import com.netflix.android.api.cloudsave.CloudSave.CallbackResult
import com.netflix.android.api.cloudsave.CloudSaveStatus
import com.netflix.android.api.cloudsave.SlotInfo
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.Request
import com.netflix.nfgsdk.internal.cloudsave.c.MutateSlotResponse
import com.netflix.nfgsdk.internal.cloudsave.db.SlotSource
import com.netflix.nfgsdk.internal.cloudsave.db.Slot
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.math.min

/**
 * Every database call below is keyed by callerGuid and reqSlotId, plus a SlotSource ordinal or
 * request UUID where needed.
 */
public abstract class AuthFailureError(
        protected val callerGuid: String,
        protected val reqSlotId: String,
        protected val userAgent: UserAgent,
        protected val netflixSdk: Request,
        protected val databaseManager: com.netflix.nfgsdk.internal.cloudsave.db.SlotDatabase) {

    protected fun NoConnectionError() = callerGuid

    protected fun AuthFailureError() = reqSlotId

    protected fun JSONException() = userAgent

    protected fun ParseError() = netflixSdk

    protected fun NetworkError() = databaseManager

    /**
     * keepOnly runs before saveSlot, so the cleanup cannot remove the newly written slot;
     * ServerError.syncSlot then runs for the whole caller.
     */
    public suspend fun ParseError(slot: Slot) {
        databaseManager.keepOnly(
                callerGuid,
                reqSlotId,
                SlotSource.REMOTE.ordinal
        )
        databaseManager.saveSlot(slot)

        ServerError.syncSlot(callerGuid, databaseManager)
    }

    /**
     * reqUuid becomes the slot's request UUID, which later has to match a stored request row for
     * the response to be applied.
     */
    public fun JSONException(slotInfo: SlotInfo, reqUuid: String): Slot {
        return Slot(
                callerGuid,
                reqSlotId,
                ServerError.toBase64(slotInfo),
                SlotSource.LOCAL.ordinal,
                null,
                reqUuid,
                null
        )
    }


    /**
     * The REMOTE row's snapshot id is read first so the request carries the last snapshot stored
     * locally. slot.content and slot.requestUuid must be non-null, as JSONException sets them, or
     * the !! calls throw NullPointerException.
     */
    public suspend fun AuthFailureError(tag: String, slot: Slot): CallbackResult {
        val slotId = slot.profileGuid
        val snapshotId = databaseManager.getSnapshotId(
                callerGuid,
                reqSlotId,
                SlotSource.REMOTE.ordinal
        )
        // Only the first 10 characters of the content are logged
        val content = slot.content?.substring(0, min(slot.content!!.length, 10))

        Log.NetworkError(tag, "slotId: $slot, snapshotId:$snapshotId, content: $content")

        val request = com.netflix.nfgsdk.internal.cloudsave.c.NoConnectionError(
            reqSlotId,
            snapshotId,
            slot.content!!,
            slot.requestUuid!!,
            userAgent,
            slotId
        ).AuthFailureError()

        return NetworkError(slot, request)
    }

    /**
     * In this class, request is passed only for SLOT_CONFLICT and exception only for the
     * validation and limit statuses; otherwise both use their null defaults.
     */
    public abstract fun NetworkError(
            status: CloudSaveStatus,
            spaceId: String?,
            bytesWritten: String?,
            request: com.netflix.nfgsdk.internal.cloudsave.db.SlotRecord? = null,
            exception: String? = null
    ): CallbackResult

    /**
     * If no request row matches the response's slot id and UUID, the result is ERROR_NETWORK and
     * the database is left untouched. A status accepted by ServerError.isNetworkError is returned
     * as-is and also keeps the request row. Every other status deletes the request row before
     * anything else.
     */
    private suspend fun NetworkError(
            slot: Slot,
            request: MutateSlotResponse
    ): CallbackResult {
        val dbRequest = databaseManager.findRequest(
                callerGuid,
                request.slotId,
                request.requestUuid
        )

        if (dbRequest == null) {
            return NetworkError(
                    CloudSaveStatus.ERROR_NETWORK,
                    request.slotId,
                    request.currentSnapshotId
            )
        }

        if (ServerError.isNetworkError(request.responseStatus)) {
            return NetworkError(
                    request.responseStatus,
                    request.slotId,
                    request.currentSnapshotId
            )
        }

        when (request.responseStatus) {
            CloudSaveStatus.OK -> {
                databaseManager.deleteRequest(
                        callerGuid,
                        reqSlotId,
                        request.requestUuid
                )
                // The slot built from the response is saved so later reads see the server's
                // result; the response's snapshot id is reported.
                val synced = ServerError.toRemoteSlot(callerGuid, request)
                databaseManager.saveSlot(synced)
                return NetworkError(
                        CloudSaveStatus.OK,
                        request.slotId,
                        request.currentSnapshotId
                )
            }
            CloudSaveStatus.SLOT_CONFLICT -> {
                databaseManager.deleteRequest(
                        callerGuid,
                        reqSlotId,
                        request.requestUuid
                )
                // Store both the local slot and the remote one, then report the conflict
                val synced = ServerError.toConflictSlot(callerGuid, slot)
                databaseManager.saveSlot(synced)
                val synced2 = ServerError.toRemoteSlot(callerGuid, request)
                databaseManager.saveSlot(synced2)
                // loadSlots reads back the rows just saved; its remote entry gives the snapshot
                // id, and the whole result goes to the callback.
                val slotPath =
                    ServerError.loadSlots(callerGuid, reqSlotId, databaseManager)
                return NetworkError(
                        request.responseStatus,
                        reqSlotId,
                        slotPath.remote?.lastSnapshotId,
                        slotPath
                )
            }
            // Only the request row is removed here; all slot rows stay as they were.
            CloudSaveStatus.ERROR_INTERNAL -> {
                databaseManager.deleteRequest(
                        callerGuid,
                        reqSlotId,
                        request.requestUuid
                )
                return NetworkError(
                        request.responseStatus,
                        reqSlotId,
                        request.currentSnapshotId
                )
            }
            // For these statuses the request row and the REMOTE slot row are both deleted, and the
            // server's error description is passed on.
            CloudSaveStatus.ERROR_VALIDATION,
            CloudSaveStatus.ERROR_UNKNOWN_SLOT_ID,
            CloudSaveStatus.ERROR_SLOT_LIMIT_EXCEEDED,
            CloudSaveStatus.ERROR_SIZE_LIMIT_EXCEEDED -> {
                databaseManager.deleteRequest(
                        callerGuid,
                        reqSlotId,
                        request.requestUuid
                )
                databaseManager.deleteSlot(
                        callerGuid,
                        reqSlotId,
                        SlotSource.REMOTE.ordinal
                )
                return NetworkError(
                        request.responseStatus,
                        request.slotId,
                        request.currentSnapshotId,
                        null,
                        request.errorDescription
                )
            }
            else -> {
                // Any status not listed above is reported as ERROR_UNKNOWN, with reqSlotId in
                // place of the response's slot id.
                databaseManager.deleteRequest(
                        callerGuid,
                        reqSlotId,
                        request.requestUuid
                )
                return NetworkError(
                        CloudSaveStatus.ERROR_UNKNOWN,
                        reqSlotId,
                        request.currentSnapshotId
                )
            }
        }
    }

    /**
     * The deleteRequest runs in its own IO coroutine, so the result is returned without waiting
     * for it. The status comes from ServerError.toStatus(exception), and no snapshot id is
     * reported.
     */
    public suspend fun NetworkError(
            tag: String,
            slotId: String,
            exception: Exception
    ): CallbackResult {
        CoroutineScope(Dispatchers.IO).launch {
            databaseManager.deleteRequest(
                    callerGuid,
                    reqSlotId,
                    slotId
            )
        }

        val code = ServerError.toStatus(exception)
        ServerError.logError(exception.message, code, exception)

        return NetworkError(code, reqSlotId, null)
    }
}
