/*
 * Saves one game slot and turns every outcome into a CloudSave.SaveSlotResult. saveSlot runs on
 * the IO dispatcher and rejects null data bytes. It then builds a new slot record from slotInfo
 * and reqUuid. If sync is disabled it returns OK; otherwise it returns the response built from TAG
 * and that record. Either way ServerError.syncSlot runs before returning. Error results, including
 * the one made for a caught exception, pass through ParseError, which resolves the status, logs
 * the write and adds conflict data when a current slot is known.
 */
package com.netflix.nfgsdk.internal.cloudsave.e

import com.netflix.android.api.cloudsave.CloudSave
import com.netflix.android.api.cloudsave.CloudSaveStatus
import com.netflix.android.api.cloudsave.SlotInfo
import com.netflix.cl.model.game.mobile.CloudSaveWriteType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.Request
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * reqUuid defaults to a fresh ServerError.randomId() for each instance, so the new slot record and
 * any exception result from one save share that id.
 */
internal class OperationSaveSlot(
    callerGuid: String,
    reqSlotId: String,
    userAgent: UserAgent,
    netflixSdk: Request,
    databaseManager: com.netflix.nfgsdk.internal.cloudsave.db.SlotDatabase,
    private val slotInfo: SlotInfo,
    private val cloudSaveCl: com.netflix.nfgsdk.internal.cloudsave.b.CloudSaveLogger,
    private val reqUuid: String = ServerError.randomId()
) : AuthFailureError(callerGuid, reqSlotId, userAgent, netflixSdk, databaseManager) {

    suspend fun saveSlot(): CloudSave.SaveSlotResult {
        val result = withContext(Dispatchers.IO) {
            try {
                // validate data bytes
                if (slotInfo.dataBytes == null) {
                    // No database or sync work happens on this path. The null current slot sends
                    // ParseError down its early branch, so the result carries only
                    // ERROR_VALIDATION and the description.
                    return@withContext ParseError(
                        CloudSaveStatus.ERROR_VALIDATION,
                        AuthFailureError(), null, null,
                        "data bytes empty"
                    )
                }

                val newSlot = JSONException(slotInfo, reqUuid)
                ParseError(newSlot)
                val context = ParseError().gameAppContext.ParseError()

                // When sync is disabled the result is OK with no conflict data, yet syncSlot still
                // runs, as on the normal path.
                if (ServerError.isSyncDisabled(context)) {
                    val okResult = NetworkError(
                        CloudSaveStatus.OK,
                        AuthFailureError(),
                        null
                    ) as CloudSave.SaveSlotResult
                    ServerError.syncSlot(NoConnectionError(), NetworkError())
                    return@withContext okResult
                }

                val response = AuthFailureError(
                    TAG,
                    newSlot
                )

                // The response is built before syncSlot runs, so an exception from syncSlot is
                // caught below and its error result replaces that response.
                ServerError.syncSlot(NoConnectionError(), NetworkError())
                return@withContext response as CloudSave.SaveSlotResult
            } catch (e: Exception) {
                return@withContext NetworkError(TAG, reqUuid, e) as CloudSave.SaveSlotResult
            }
        }
        return result
    }

    /**
     * Routes the base class's five-argument result builder to ParseError, so those results are
     * SaveSlotResult instances.
     */
    override fun NetworkError(
        status: CloudSaveStatus,
        message: String?,
        additionalInfo: String?,
        currentSlot: com.netflix.nfgsdk.internal.cloudsave.db.SlotRecord?,
        errorMessage: String?
    ): CloudSave.CallbackResult {
        return ParseError(status, message, additionalInfo, currentSlot, errorMessage)
    }

    fun ParseError(
        status: CloudSaveStatus,
        message: String?,
        additionalInfo: String?,
        currentSlot: com.netflix.nfgsdk.internal.cloudsave.db.SlotRecord?,
        errorMessage: String?
    ): CloudSave.SaveSlotResult {
        // resolveStatus may replace the incoming status using the message, NoConnectionError() and
        // the current profile guid. The replaced value is what gets logged and returned.
        val statusModified = ServerError.resolveStatus(
            status,
            message,
            NoConnectionError(),
            JSONException().currentProfileGuid
        )

        // Sync to Log backend
        cloudSaveCl.logClWriteResponse(
            CloudSaveWriteType.saveSlot,
            AuthFailureError(),
            additionalInfo,
            statusModified.name
        )

        // Without a current slot the result has only the status and error description; the
        // validation failure above ends here.
        currentSlot ?: run {
            Log.NetworkError(TAG, "sendResponse: status: ${statusModified.name}")
            return CloudSave.SaveSlotResult(statusModified, errorDescription = errorMessage)
        }

        ServerError.logSlots(TAG, statusModified, currentSlot)
        // Only when a slot is present does the result include the conflict solution from
        // ServerError.resolveConflict.
        val conflictSolution = ServerError.resolveConflict(currentSlot)
        return CloudSave.SaveSlotResult(
            statusModified,
            conflictSolution,
            errorMessage
        )
    }

    companion object {
        private const val TAG = "nf_cloudsave_OperationSaveSlot"
    }
}
