/*
 * Deletes a cloud-save slot. NoConnectionError builds an NgpProgressDeleteSlotMutation from the
 * slot id and the optional snapshot id, and sends it for profileGuid through
 * userAgent.NoConnectionError(). It then maps the GraphQL __typename of ngpProgress_deleteSlot to
 * a MutateSlotResponse. Each matched branch returns at once, and requestUuid is copied unchanged
 * into every result.
 */
package com.netflix.nfgsdk.internal.cloudsave.c

import com.netflix.android.api.cloudsave.CloudSaveStatus
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.e.ServerError
import com.netflix.nfgsdk.internal.graphql.data.NgpProgressDeleteSlotMutation
import com.netflix.nfgsdk.internal.graphql.data.b.AppView
import com.netflix.nfgsdk.internal.graphql.data.b.ContextType
import com.netflix.nfgsdk.internal.graphql.data.b.NgpProgressValidationErrorType
import com.netflix.nfgsdk.internal.graphql.data.b.NgpProgressDeleteSlotSuccessType

/**
 * Sends the NgpProgressDeleteSlotMutation for a slot and maps the response to a cloud-save result.
 */
class NetworkError(
    private val slotId: String,
    private val snapshotId: String?,
    private val requestUuid: String,
    private val userAgent: UserAgent,
    private val profileGuid: String
) {

    /**
     * Runs the mutation and converts the returned type name into a [CloudSaveStatus].
     */
    suspend fun NoConnectionError(): MutateSlotResponse {
        val mutation =
            NgpProgressDeleteSlotMutation(slotId, snapshotId)
        val response =
            userAgent.NoConnectionError().mutate(mutation, null, profileGuid)
        val cloudSaveData = response.data?.ngpProgress_deleteSlot

        // A null data object and a missing ngpProgress_deleteSlot field both land here, so any
        // response without a payload is reported as ERROR_NETWORK whatever its cause.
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
            // On success, the server's slotClientId is used in place of the requested slotId. If
            // the success fragment is absent, the requested slotId is kept and the last snapshot
            // id is null. For example, a request for "slot1" with no fragment yields OK, "slot1",
            // null.
            NgpProgressDeleteSlotSuccessType.AuthFailureError.JSONException.name -> {
                return MutateSlotResponse(
                    CloudSaveStatus.OK,
                    cloudSaveData.onNGPProgress_DeleteSlotSuccess?.slotClientId ?: slotId,
                    cloudSaveData.onNGPProgress_DeleteSlotSuccess?.lastSnapshotId,
                    null,
                    null,
                    requestUuid,
                    null
                )
            }
            // On a conflict, the server's current snapshot id, its base64 payload and its create
            // timestamp as text are returned alongside SLOT_CONFLICT. Each value is null if any
            // link in its chain is missing.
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
                        ?.createTimestamp
                        ?.toString()
                )
            }
            // This type name maps to ERROR_UNKNOWN_SLOT_ID, and both detail arguments are null.
            ContextType.type.name -> {
                return ServerError.toResponse(
                    slotId,
                    requestUuid,
                    CloudSaveStatus.ERROR_UNKNOWN_SLOT_ID,
                    null,
                    null
                )
            }
            // The server's validation description is forwarded as the last argument to
            // ServerError.toResponse. It is null when the validation fragment is absent.
            NgpProgressValidationErrorType.AuthFailureError.AuthFailureError.name -> {
                return ServerError.toResponse(
                    slotId, requestUuid,
                    CloudSaveStatus.ERROR_VALIDATION,
                    null,
                    cloudSaveData.onNGPProgress_ValidationError?.description
                )
            }
        }

        // Any __typename that matches none of the branches above ends here as ERROR_INTERNAL.
        return ServerError.toResponse(
            slotId,
            requestUuid,
            CloudSaveStatus.ERROR_INTERNAL,
            null,
            null
        )
    }
}
