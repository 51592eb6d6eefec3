package com.netflix.nfgsdk.internal.cloudsave.db

/**
 * One saved slot row for a profile; nullable fields may be absent.
 */
data class Slot(
    val profileGuid: String,
    val slotId: String,
    val content: String?,
    val state: Int,
    val lastSnapshotId: String?,
    val requestUuid: String?,
    val remoteTimestamp: String?
)
