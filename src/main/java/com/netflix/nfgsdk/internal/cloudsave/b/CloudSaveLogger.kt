package com.netflix.nfgsdk.internal.cloudsave.b

import com.netflix.android.api.cloudsave.CloudSaveResolution
import com.netflix.android.api.cloudsave.CloudSaveStatus
import com.netflix.cl.model.game.mobile.CloudSaveReadType
import com.netflix.cl.model.game.mobile.CloudSaveWriteType
import com.netflix.nfgsdk.internal.cloudsave.db.Slot

/**
 * Interface defining methods to log request, response and summary information for CloudSave.
 */
interface CloudSaveLogger {
    /**
     * Log a read request.
     *
     * @param type The Read request type.
     * @param slotId The ID of the Cloud Save slot for which this Read request applies.
     * @param snapshotId The ID of the snapshot to be read.  Optional, may be null.
     * @param base64 The data blob associated with this request.  May be null.
     */
    fun logClReadRequest(
        type: CloudSaveReadType,
        slotId: String? = null,
        snapshotId: String? = null,
        base64: ByteArray? = null,
    )

    /**
     * Log a read response.
     *
     * @param type The Read response type.
     * @param slotId The ID of the Cloud Save slot for which this Read response applies.
     * @param snapshotId The ID of the snapshot which was read.  Optional, may be null.
     * @param requestStatus A String containing the status associated with this response.
     * @param base64String String containing the data blob transmitted.  May be null.
     */
    fun logClReadResponse(
        type: CloudSaveReadType,
        slotId: String? = null,
        snapshotId: String? = null,
        requestStatus: String,
        base64String: String? = null,
    )

    /**
     * Log a Write Request.
     *
     * @param type The Write request type.
     * @param slotId The ID of the Cloud Save slot for which this Write request applies.
     * @param snapshotId The ID of the snapshot which was Written.
     * @param base64 The data blob to be transmitted.  May be null.
     */
    fun logClWriteRequest(
        type: CloudSaveWriteType,
        slotId: String? = null,
        snapshotId: String?,
        base64: ByteArray? = null,
    )

    /**
     * Log a Write Response.
     *
     * @param type The Write response type.
     * @param slotId The ID of the Cloud Save slot for which this Write Response applies.
     * @param snapshotId The ID of the snapshot for which this Write request applies.
     * @param requestStatus A String containing the status associated with this response.
     * @param base64String String containing the data blob transmitted.  May be null.
     */
    fun logClWriteResponse(
        type: CloudSaveWriteType,
        slotId: String? = null,
        snapshotId: String?,
        requestStatus: String,
        base64String: String? = null,
    )

    /**
     * Log a Resolve request.
     *
     * @param resolution type of resolution (source of truth)
     * @param slotId Slot Id
     * @param snapshotId Snapshot Id
     */
    fun logClResolveRequest(
        resolution: CloudSaveResolution,
        slotId: String? = null,
        snapshotId: String? = null,
    )

    /**
     * Log a Resolve response.
     *
     * @param resolution type of resolution (source of truth)
     * @param slotId Slot Id
     * @param snapshotId Snapshot Id
     * @param requestStatus A String containing the status associated with this response.
     * @param base64String String containing the data blob transmitted.  May be null.
     */
    fun logClResolveResponse(
        resolution: CloudSaveResolution,
        slotId: String? = null,
        snapshotId: String? = null,
        requestStatus: String,
        base64String: String? = null,
    )

    /**
     * log error
     *
     * @param status error status
     * @param throwable exception object
     */
    fun logError(
        status: CloudSaveStatus,
        throwable: Throwable,
    )

    /**
     * Log a collection of rows from the CloudSave database.
     *
     * @param slots a List<Slots> data to be logged.
     */
    fun logSummary(slots: List<Slot>)
}
