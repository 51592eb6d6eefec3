/*
 * Mobile-only events for the client logger. Cloud save reads and writes share one base class that
 * fixes their field set, and only the event type and the request-type enum differ between them.
 * Summary events carry arrays of database records, and sign-in failure carries its error details
 * and auth type.
 */
package com.netflix.cl.model.event.discrete.game.mobile

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.TypedDiscreteEvent
import com.netflix.cl.model.game.mobile.AuthType
import com.netflix.cl.model.game.mobile.CloudSaveDbRecord
import com.netflix.cl.model.game.mobile.CloudSaveReadType
import com.netflix.cl.model.game.mobile.CloudSaveRequestStatus
import com.netflix.cl.model.game.mobile.CloudSaveWriteType
import com.netflix.cl.model.game.mobile.StatDbRecord

/**
 * requestType is typed Enum<*> so that read and write type enums both fit; it is written by name.
 * requestStatus is the sent or received enum, while status is separate free text. A NaN or
 * infinite payload size makes JSONObject.put throw.
 */
open class CloudSaveRequest(
    type: String,
    requestType: Enum<*>,
    cloudSnapshotId: String?,
    payloadLength: Double?,
    payloadSizeBytes: Double?,
    requestStatus: CloudSaveRequestStatus,
    slotId: String?,
    status: String?
) : TypedDiscreteEvent(
    type,
    "requestType" to requestType, "cloudSnapshotId" to cloudSnapshotId, "payloadLength" to payloadLength,
    "payloadSizeBytes" to payloadSizeBytes, "requestStatus" to requestStatus, "slotId" to slotId, "status" to status
)

/**
 * The type parameter becomes the requestType field, not the event type, which is fixed; readId
 * gives "requestType":"readId".
 */
class CloudSaveReadRequest(
    cloudSnapshotId: String?,
    payloadLength: Double?,
    payloadSizeBytes: Double?,
    requestStatus: CloudSaveRequestStatus,
    type: CloudSaveReadType,
    slotId: String?,
    status: String?
) : CloudSaveRequest(
    "game.mobile.CloudSaveReadRequest", type, cloudSnapshotId, payloadLength, payloadSizeBytes, requestStatus, slotId, status
)

/**
 * The type parameter becomes requestType, e.g. "resolveSlotLocal", under the fixed type
 * "game.mobile.CloudSaveWriteRequest".
 */
class CloudSaveWriteRequest(
    cloudSnapshotId: String?,
    payloadLength: Double?,
    payloadSizeBytes: Double?,
    requestStatus: CloudSaveRequestStatus,
    type: CloudSaveWriteType,
    slotId: String?,
    status: String?
) : CloudSaveRequest(
    "game.mobile.CloudSaveWriteRequest", type, cloudSnapshotId, payloadLength, payloadSizeBytes, requestStatus, slotId, status
)

/**
 * Each record becomes a nested object; an empty array still writes "records": [].
 */
class SummarizeCloudSaveDB(records: Array<CloudSaveDbRecord>) :
    TypedDiscreteEvent("game.mobile.SummarizeCloudSaveDB", "records" to records)

class SummarizeStatDB(records: Array<StatDbRecord>) : TypedDiscreteEvent("game.mobile.SummarizeStatDB", "records" to records)

/**
 * authType is written by name, and sso is its only value.
 */
class SignedInFailedWithErrors(errorDetails: ErrorDetails, authType: AuthType) :
    TypedDiscreteEvent("game.mobile.SignedInFailedWithErrors", "errorDetails" to errorDetails, "authType" to authType)
