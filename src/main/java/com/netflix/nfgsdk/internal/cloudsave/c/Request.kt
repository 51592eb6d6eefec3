/*
 * A data holder pairing a cloud-save status with slot ids; toString labels it SlotIdsResponse.
 */
package com.netflix.nfgsdk.internal.cloudsave.c

import com.netflix.android.api.cloudsave.CloudSaveStatus

data class Request(val responseStatus: CloudSaveStatus, val slotIds: List<String>) {
    override fun toString(): String = "SlotIdsResponse(responseStatus=$responseStatus, slotIds=$slotIds)"
}
