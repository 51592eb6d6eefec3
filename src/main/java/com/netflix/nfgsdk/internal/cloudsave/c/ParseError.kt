/*
 * Reads a slot's current snapshot. AuthFailureError sends an NgpProgressReadSlotQuery for slotId
 * through userAgent.NoConnectionError().query and maps the __typename of ngpProgress_slot to a
 * MutateSlotResponse. No profile guid or request uuid is held, so every result carries an empty
 * string where the save and delete flows pass requestUuid. The possible outcomes are OK, unknown
 * slot, validation error, network error and internal error; there is no conflict case.
 */
package com.netflix.nfgsdk.internal.cloudsave.c

import com.netflix.android.api.cloudsave.CloudSaveStatus
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.e.ServerError
import com.netflix.nfgsdk.internal.graphql.data.b.ContextType
import com.netflix.nfgsdk.internal.graphql.data.b.NgpProgressSlotType
import com.netflix.nfgsdk.internal.graphql.data.b.NgpProgressValidationErrorType
import com.netflix.nfgsdk.internal.graphql.data.NgpProgressReadSlotQuery

/**
 * Runs the canSendEvent query for a slot and maps the response to a cloud-save result.
 */
class ParseError(
    private val slotId: String,
    private val userAgent: UserAgent
) {

    /**
     * Runs the query and converts the returned type name into a [CloudSaveStatus].
     */
    suspend fun AuthFailureError(): MutateSlotResponse {
        val query = NgpProgressReadSlotQuery(slotId)
        val response = userAgent.NoConnectionError().query(query)
        val cloudSaveData = response.data?.ngpProgress_slot

        // A null data object or a missing ngpProgress_slot field is reported as ERROR_NETWORK.
        if (cloudSaveData == null) {
            return ServerError.toResponse(
                slotId,
                "",
                CloudSaveStatus.ERROR_NETWORK,
                null,
                null
            )
        }

        when (cloudSaveData.__typename) {
            // On success, the requested slotId is echoed rather than read back from the response.
            // The current snapshot's id, base64 payload and create timestamp as text are returned,
            // each null if any link in its chain is absent.
            NgpProgressSlotType.AuthFailureError.JSONException.name -> {
                return MutateSlotResponse(
                    CloudSaveStatus.OK,
                    slotId,
                    cloudSaveData.onNGPProgress_Slot?.currentSnapshot?.snapshot?.id,
                    cloudSaveData.onNGPProgress_Slot?.currentSnapshot?.snapshot?.directDownload?.base64Data,
                    null,
                    "",
                    cloudSaveData.onNGPProgress_Slot?.currentSnapshot?.snapshot?.createTimestamp?.toString()
                )
            }
            // This type name maps to ERROR_UNKNOWN_SLOT_ID with no extra detail.
            ContextType.type.name -> {
                return ServerError.toResponse(
                    slotId,
                    "",
                    CloudSaveStatus.ERROR_UNKNOWN_SLOT_ID,
                    null,
                    null
                )
            }
            // The server's validation description is forwarded, and it is null when the validation
            // fragment is absent.
            NgpProgressValidationErrorType.AuthFailureError.AuthFailureError.name -> {
                return ServerError.toResponse(
                    slotId, "",
                    CloudSaveStatus.ERROR_VALIDATION,
                    null,
                    cloudSaveData.onNGPProgress_ValidationError?.description
                )
            }
        }

        // Any __typename not matched above falls through to ERROR_INTERNAL.
        return ServerError.toResponse(
            slotId,
            "",
            CloudSaveStatus.ERROR_INTERNAL,
            null,
            null
        )
    }
}
