/*
 * Enums and record models nested inside mobile events. The record models write only their non-null
 * fields, and enums are written by constant name.
 */
package com.netflix.cl.model.game.mobile

import com.netflix.cl.model.Model
import com.netflix.cl.model.game.StatItem

enum class AuthType { sso }

enum class CloudSaveReadType { getIds, readId }

enum class CloudSaveWriteType { saveSlot, deleteSlot, resolveSlotLocal, resolveSlotRemote }

enum class CloudSaveRequestStatus { sent, received }

/**
 * This is written by name as the record's status; clDatabaseSlotStatus is a separate free-text
 * field.
 */
enum class SlotStatus { local, remote, conflict }

/**
 * Each of these fields except status may be null and is then left out; a non-finite
 * payloadSizeBytes makes JSONObject.put throw.
 */
class CloudSaveDbRecord(
    slotId: String?,
    payloadSizeBytes: Double?,
    status: SlotStatus,
    cloudSnapshotId: String?,
    clDatabaseSlotStatus: String?,
    errorDescription: String?
) : Model(
    "slotId" to slotId, "payloadSizeBytes" to payloadSizeBytes, "status" to status,
    "cloudSnapshotId" to cloudSnapshotId, "clDatabaseSlotStatus" to clDatabaseSlotStatus,
    "errorDescription" to errorDescription
)

/**
 * value is a primitive Long and is always written, while timestamp and uniqueKey are dropped when
 * null.
 */
class StatDbRecord(uniqueKey: String?, stat: StatItem, timestamp: Long?, value: Long) :
    Model("uniqueKey" to uniqueKey, "stat" to stat, "timestamp" to timestamp, "value" to value)

enum class ErrorType

/**
 * handled is a primitive Boolean, so it is always written, even when false.
 */
class Error(message: String?, code: String?, handled: Boolean, cause: String?) :
    Model("message" to message, "code" to code, "handled" to handled, "cause" to cause)
