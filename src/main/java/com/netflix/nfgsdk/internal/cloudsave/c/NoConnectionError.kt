/*
 * Saves base64 data to a cloud-save slot. AuthFailureError builds an NgpProgressSaveSlotMutation
 * from the slot id, the optional snapshot id, the payload and ServerError.crc32 of that payload.
 * It sends the mutation for profileGuid through userAgent.NoConnectionError() and maps the
 * __typename of ngpProgress_saveSlot to a MutateSlotResponse. The delete flow in NetworkError
 * works the same way, but this one adds slot-count and size-limit outcomes. Every path that does
 * not return inside the when ends with ERROR_INTERNAL.
 */
package com.netflix.nfgsdk.internal.cloudsave.c

import com.netflix.android.api.cloudsave.CloudSaveStatus
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.e.ServerError
import com.netflix.nfgsdk.internal.graphql.data.b.AppView
import com.netflix.nfgsdk.internal.graphql.data.b.CommandValue
import com.netflix.nfgsdk.internal.graphql.data.b.Data
import com.netflix.nfgsdk.internal.graphql.data.b.NgpProgressValidationErrorType
import com.netflix.nfgsdk.internal.graphql.data.b.NgpProgressSaveSlotSuccessType
import com.netflix.nfgsdk.internal.graphql.data.b.NgpProgressSizeLimitExceededErrorTypeAlias
import com.netflix.nfgsdk.internal.graphql.data.NgpProgressSaveSlotMutation

/**
 * Sends the NgpProgressSaveSlotMutation with base64 encoded data for a slot and maps the response
 * to a cloud-save result.
 */
class NoConnectionError(
    private val slotId: String,
    private val snapshotId: String?,
    private val base64String: String,
    private val requestUuid: String,
    private val userAgent: UserAgent,
    private val profileGuid: String
) {

    /**
     * Runs the mutation and converts the returned type name into a [CloudSaveStatus].
     */
    suspend fun AuthFailureError(): MutateSlotResponse {
        // base64String is passed twice: once as the payload and once through
        // ServerError.crc32 Both values must come from the same string.
        val mutation =
            NgpProgressSaveSlotMutation(slotId, snapshotId, base64String,
                ServerError.crc32(base64String))
        val response =
            userAgent.NoConnectionError().mutate(mutation, null, profileGuid)
        val cloudSaveData = response.data?.ngpProgress_saveSlot
        // As in the delete flow, a null data object or a missing ngpProgress_saveSlot field is
        // reported as ERROR_NETWORK, with requestUuid still attached.
        if (cloudSaveData == null) {
            return ServerError.toResponse(
                slotId,
                requestUuid,
                CloudSaveStatus.ERROR_NETWORK,
                null,
                null
            )
        }

        when (cloudSaveData.__typename) {
            // Unlike delete, success always echoes the requested slotId, and it reads the new
            // snapshot through slot.currentSnapshot. A success whose slot fragment is missing
            // therefore still yields OK, but with a null snapshot id, null data and a null
            // timestamp.
            NgpProgressSaveSlotSuccessType.JSONException.NetworkError.name -> {
                return MutateSlotResponse(
                    CloudSaveStatus.OK,
                    slotId,
                    cloudSaveData.onNGPProgress_SaveSlotSuccess?.slot?.currentSnapshot
                        ?.snapshot?.id,
                    cloudSaveData.onNGPProgress_SaveSlotSuccess?.slot?.currentSnapshot
                        ?.snapshot?.directDownload?.base64Data,
                    null,
                    requestUuid,
                    cloudSaveData.onNGPProgress_SaveSlotSuccess?.slot?.currentSnapshot
                        ?.snapshot?.createTimestamp?.toString()
                )
            }
            // A conflict has the same shape as in the delete flow: the server's current snapshot
            // id, base64 payload and create timestamp are returned with SLOT_CONFLICT. Each of
            // these is null if its chain breaks.
            AppView.type.name -> {
                return MutateSlotResponse(
                    CloudSaveStatus.SLOT_CONFLICT,
                    slotId,
                    cloudSaveData.onNGPProgress_SlotConflictError?.currentSnapshot?.snapshot
                        ?.id,
                    cloudSaveData.onNGPProgress_SlotConflictError?.currentSnapshot?.snapshot
                        ?.directDownload?.base64Data,
                    null,
                    requestUuid,
                    cloudSaveData.onNGPProgress_SlotConflictError?.currentSnapshot?.snapshot
                        ?.createTimestamp?.toString()
                )
            }
            Data.type.name -> {
                // handled as an internal error below
            }
            // This type name maps to ERROR_SLOT_LIMIT_EXCEEDED with both detail arguments null, so
            // only the status, slot id and requestUuid carry information.
            CommandValue.type.name -> {
                return ServerError.toResponse(
                    slotId,
                    requestUuid,
                    CloudSaveStatus.ERROR_SLOT_LIMIT_EXCEEDED,
                    null,
                    null
                )
            }
            // This type name maps to ERROR_SIZE_LIMIT_EXCEEDED. Unlike the validation branch, no
            // server description is forwarded, because the last argument stays null.
            NgpProgressSizeLimitExceededErrorTypeAlias.NetworkError.NetworkError.name -> {
                return ServerError.toResponse(
                    slotId,
                    requestUuid,
                    CloudSaveStatus.ERROR_SIZE_LIMIT_EXCEEDED,
                    null,
                    null
                )
            }
            // The validation description from the server is passed through, and it is null if the
            // validation fragment is absent.
            NgpProgressValidationErrorType.AuthFailureError.AuthFailureError.name -> {
                return ServerError.toResponse(
                    slotId, requestUuid,
                    CloudSaveStatus.ERROR_VALIDATION,
                    null,
                    cloudSaveData.onNGPProgress_ValidationError?.description
                )
            }
        }

        // Unmatched type names, and the Data branch above, reach this line and are reported as
        // ERROR_INTERNAL.
        return ServerError.toResponse(
            slotId,
            requestUuid,
            CloudSaveStatus.ERROR_INTERNAL,
            null,
            null
        )
    }
}
