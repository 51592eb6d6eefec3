/*
 * Room entity for one cloud-save slot row: its content, snapshot and request ids, and remote
 * timestamps, keyed by profile.
 */
package com.netflix.nfgsdk.internal.cloudsave.db

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * The composite key lets one slot id exist once per state, e.g. once in REMOTE and once in another
 * state.
 */
@Entity(tableName = "slot", primaryKeys = ["appId", "slotId", "state"])
data class Slot(
    @ColumnInfo(name = "appId") val profileGuid: String,
    val slotId: String,
    val content: String?,
    val state: Int,
    @ColumnInfo(name = "snapshotId") val lastSnapshotId: String?,
    @ColumnInfo(name = "requestId") val requestUuid: String?,
    val remoteTimestamp: String?,
    val snapshotUrl: String? = null,
    val updateTimestamp: String? = null,
    val remoteOperationId: String? = null,
    val description: String? = null,
)
