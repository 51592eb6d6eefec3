/*
 * Turns cloud-save activity into analytics events sent through Logger.logEvent. The companion
 * object implements CloudSaveLogger, so the class name itself serves as the logger. Each read or
 * write call builds one event. A request is marked sent and has a null status. A response is
 * marked received and carries the caller's status string. Resolve calls have no event of their own
 * and are routed into the write methods with a resolve write type. Nothing is kept between calls,
 * so calls may come in any order.
 */
package com.netflix.nfgsdk.internal.cloudsave.b

import com.netflix.android.api.cloudsave.CloudSaveResolution
import com.netflix.android.api.cloudsave.CloudSaveStatus
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.event.discrete.game.mobile.CloudSaveReadRequest
import com.netflix.cl.model.event.discrete.game.mobile.CloudSaveWriteRequest
import com.netflix.cl.model.event.discrete.game.mobile.SummarizeCloudSaveDB
import com.netflix.cl.model.game.ErrorType
import com.netflix.cl.model.game.mobile.CloudSaveDbRecord
import com.netflix.cl.model.game.mobile.CloudSaveReadType
import com.netflix.cl.model.game.mobile.CloudSaveRequestStatus
import com.netflix.cl.model.game.mobile.CloudSaveWriteType
import com.netflix.cl.model.game.mobile.SlotStatus
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.cloudsave.CloudSaveException
import com.netflix.nfgsdk.internal.cloudsave.db.SlotSource
import com.netflix.nfgsdk.internal.cloudsave.db.Slot
import com.netflix.nfgsdk.internal.cloudsave.e.ServerError

internal class CloudSaveLogs {
    /**
     * Code can pass CloudSaveLogs itself wherever a CloudSaveLogger is expected; the methods share
     * no fields.
     */
    companion object : CloudSaveLogger {

        /**
         * A request carries raw bytes. payloadSizeBytes is the array size, and payloadLength is
         * taken from ServerError.encodeBase64(base64). A null payload leaves both fields
         * null.
         */
        override fun logClReadRequest(type: CloudSaveReadType, slotId: String?, snapshotId: String?, base64: ByteArray?) {
            Logger.logEvent(
                CloudSaveReadRequest(
                    cloudSnapshotId = snapshotId,
                    payloadLength = ServerError.encodeBase64(base64)?.length?.toDouble(),
                    payloadSizeBytes = base64?.size?.toDouble(),
                    requestStatus = CloudSaveRequestStatus.sent,
                    type = type,
                    slotId = slotId,
                    status = null,
                )
            )
        }

        /**
         * Responses reuse the read-request event class, and requestStatus received tells them
         * apart from requests. payloadLength is the string's own length, and payloadSizeBytes is
         * the size of what ServerError.decodeBase64 returns for it. This is the reverse of
         * logClReadRequest. With no string, payloadLength is null.
         */
        override fun logClReadResponse(type: CloudSaveReadType, slotId: String?, snapshotId: String?, requestStatus: String, base64String: String?) {
            Logger.logEvent(
                CloudSaveReadRequest(
                    cloudSnapshotId = snapshotId,
                    payloadLength = base64String?.length?.toDouble(),
                    payloadSizeBytes = ServerError.decodeBase64(base64String)?.size?.toDouble(),
                    requestStatus = CloudSaveRequestStatus.received,
                    type = type,
                    slotId = slotId,
                    status = requestStatus,
                )
            )
        }

        /**
         * Same shape as logClReadRequest, but it builds a CloudSaveWriteRequest. Resolve requests
         * also land here with no bytes, so both of their payload fields are null.
         */
        override fun logClWriteRequest(type: CloudSaveWriteType, slotId: String?, snapshotId: String?, base64: ByteArray?) {
            Logger.logEvent(
                CloudSaveWriteRequest(
                    cloudSnapshotId = snapshotId,
                    payloadLength = ServerError.encodeBase64(base64)?.length?.toDouble(),
                    payloadSizeBytes = base64?.size?.toDouble(),
                    requestStatus = CloudSaveRequestStatus.sent,
                    type = type,
                    slotId = slotId,
                    status = null,
                )
            )
        }

        /**
         * Write counterpart of logClReadResponse; resolve responses also arrive here with their
         * status and string unchanged.
         */
        override fun logClWriteResponse(type: CloudSaveWriteType, slotId: String?, snapshotId: String?, requestStatus: String, base64String: String?) {
            Logger.logEvent(
                CloudSaveWriteRequest(
                    cloudSnapshotId = snapshotId,
                    payloadLength = base64String?.length?.toDouble(),
                    payloadSizeBytes = ServerError.decodeBase64(base64String)?.size?.toDouble(),
                    requestStatus = CloudSaveRequestStatus.received,
                    type = type,
                    slotId = slotId,
                    status = requestStatus,
                )
            )
        }

        override fun logClResolveRequest(resolution: CloudSaveResolution, slotId: String?, snapshotId: String?) {
            // Only KEEP_REMOTE maps to resolveSlotRemote; every other resolution is logged as
            // resolveSlotLocal.
            val writeType = if (resolution == CloudSaveResolution.KEEP_REMOTE) {
                CloudSaveWriteType.resolveSlotRemote
            } else {
                CloudSaveWriteType.resolveSlotLocal
            }

            // base64 is omitted, so its default of null applies and the event has no payload
            // sizes.
            logClWriteRequest(
                type = writeType,
                slotId = slotId,
                snapshotId = snapshotId,
            )
        }

        override fun logClResolveResponse(resolution: CloudSaveResolution, slotId: String?, snapshotId: String?, requestStatus: String, base64String: String?) {
            // Same mapping as logClResolveRequest, so a resolve's request and response events
            // share one write type.
            val writeType = if (resolution == CloudSaveResolution.KEEP_REMOTE) {
                CloudSaveWriteType.resolveSlotRemote
            } else {
                CloudSaveWriteType.resolveSlotLocal
            }

            logClWriteResponse(
                type = writeType,
                slotId = slotId,
                snapshotId = snapshotId,
                requestStatus = requestStatus,
                base64String = base64String,
            )
        }

        /**
         * Sends one ErrorOccurred event of type cloudSave. Its details hold the status name and
         * the status value as text. The throwable is wrapped in a CloudSaveException inside
         * Log.NetworkError. When the throwable has no message, the status name is used in its
         * place.
         */
        override fun logError(status: CloudSaveStatus, throwable: Throwable) =
            Logger.logEvent(
                ErrorOccurred(
                    errorType = ErrorType.cloudSave,
                    errorDetails = ErrorDetails(
                        status.name,
                        status.value.toString(),
                        null,
                        Log.NetworkError(
                            CloudSaveException(
                                message = throwable.message ?: status.name,
                                throwable = throwable,
                            ),
                        ),
                        null,
                    ),
                ),
            )

        /**
         * Sends one SummarizeCloudSaveDB event with one record per slot, in list order; an empty
         * list gives an empty array. payloadSizeBytes is the character length of the stored
         * content, or null when there is none.
         */
        override fun logSummary(slots: List<Slot>) = Logger.logEvent(
            SummarizeCloudSaveDB(
                slots.map {
                    // The integer state is read two ways: toSlotStatus gives the SlotStatus, and
                    // SlotSource.fromOrdinal gives the name for clDatabaseSlotStatus, which is
                    // null when it returns null.
                    CloudSaveDbRecord(
                        slotId = it.slotId,
                        payloadSizeBytes = it.content?.length?.toDouble(),
                        status = toSlotStatus(it.state),
                        cloudSnapshotId = it.lastSnapshotId,
                        clDatabaseSlotStatus = SlotSource.fromOrdinal(it.state)?.name,
                        errorDescription = it.description,
                    )
                }.toTypedArray(),
            ),
        )

        /**
         * Compares against SlotSource ordinals, so reordering that enum changes the
         * mapping. Any unmatched value is reported as local.
         */
        private fun toSlotStatus(status: Int): SlotStatus {
            return when {
                status == SlotSource.LOCAL.ordinal -> SlotStatus.local
                status == SlotSource.REMOTE.ordinal -> SlotStatus.remote
                status == SlotSource.CONFLICT.ordinal -> SlotStatus.conflict
                else -> SlotStatus.local
            }
        }
    }
}
