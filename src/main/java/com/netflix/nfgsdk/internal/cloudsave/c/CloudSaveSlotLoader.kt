/*
 * Fetches the user's slot IDs through userAgent with NgpProgressGetSlotIdsQuery. It returns them
 * in a Request with status OK, or with ERROR_NETWORK and an empty list when the response has no
 * slot data.
 */
package com.netflix.nfgsdk.internal.cloudsave.c

import com.netflix.android.api.cloudsave.CloudSaveStatus
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.NgpProgressGetSlotIdsQuery

internal class CloudSaveSlotLoader internal constructor(
    private val userAgent: UserAgent
) {
    suspend fun loadSlots(): Request {
        val query = NgpProgressGetSlotIdsQuery()
        val result = userAgent.NoConnectionError().query(query)
        val data = result.data
        val slots = data?.ngpProgress_slots ?: return Request(CloudSaveStatus.ERROR_NETWORK, emptyList())
        val cloudSaveSlots = slots.map {
            it.slotClientId
        }

        return Request(CloudSaveStatus.OK, cloudSaveSlots)
    }
}
