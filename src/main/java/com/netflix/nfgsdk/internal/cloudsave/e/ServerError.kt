/*
 * Helpers for the cloud-save layer: they map exceptions to CloudSaveStatus values and report them
 * through Log and a Logger ErrorOccurred event. They convert slot data to and from Base64 and
 * checksum it with CRC32. They build Slot rows tagged with a SlotSource ordinal, and read a slot's
 * conflict-or-local row and its remote row from a SlotDatabase into a SlotRecord. resolveConflict
 * and logSlots then consume that record. Everything lives in a companion object, and
 * DATA_LOG_LENGTH is the only shared value.
 */
package com.netflix.nfgsdk.internal.cloudsave.e

import android.content.Context

import com.netflix.android.api.cloudsave.CloudSaveStatus
import com.netflix.android.api.cloudsave.ConflictResolution
import com.netflix.android.api.cloudsave.ExtendedSlotInfo
import com.netflix.android.api.cloudsave.SlotInfo
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.values
import com.netflix.nfgsdk.internal.cloudsave.CloudSaveException
import com.netflix.nfgsdk.internal.cloudsave.db.SlotSource
import com.netflix.nfgsdk.internal.cloudsave.db.SlotRecord
import com.netflix.nfgsdk.internal.cloudsave.db.Slot

import java.util.Base64
import java.util.UUID
import java.util.concurrent.CompletionException
import java.util.zip.CRC32

import kotlin.math.min

import net.sqlcipher.database.SQLiteFullException

class ServerError {

    companion object {

        private const val DATA_LOG_LENGTH = 10

        /**
         * Returns a constant false, so isSyncDisabled always falls through to
         * values.AuthFailureError.
         */
        fun isDebug(): Boolean {
            return false;
        }

        /**
         * When message is null, the wrapped CloudSaveException takes the status name as its
         * message. The event carries the status name and its numeric value as a string.
         */
        fun logError(message: String?, status: CloudSaveStatus, exception: Throwable) {
            Log.NoConnectionError("nf_cloudsave_exception", exception.toString())
            if(com.netflix.mediaclient.util.JSONException.AuthFailureError) exception.printStackTrace()

            Logger.logEvent(
                ErrorOccurred(
                    ErrorType.cloudSave,
                    ErrorDetails(status.name, status.value.toString(), null, Log.NetworkError(CloudSaveException(message ?: status.name, exception)), null)
                )
            )
        }

        /**
         * Only SQLiteFullException, NumberFormatException and CompletionException get their own
         * statuses. Any other throwable, for example an IllegalStateException, becomes
         * ERROR_NETWORK, so isNetworkError is true for it.
         */
        fun toStatus(exception: Throwable) :CloudSaveStatus = when(exception) {
               is SQLiteFullException -> CloudSaveStatus.ERROR_IO
               is NumberFormatException, is CompletionException -> CloudSaveStatus.ERROR_INTERNAL
               else -> CloudSaveStatus.ERROR_NETWORK
        }

        fun isNetworkError(response: CloudSaveStatus) = response == CloudSaveStatus.ERROR_NETWORK

        /**
         * Checksums the string's bytes, UTF-8 by Kotlin's default, and returns CRC32.value as a
         * decimal string in the range 0 to 4294967295.
         */
        fun crc32(base64Input: String) =  CRC32().let { crc32 ->
            crc32.update(base64Input.toByteArray())
            crc32.value.toString()
        }

        /**
         * A null array gives null rather than an empty string.
         */
        fun encodeBase64(data: ByteArray?): String? {
            if (data == null) {
                return null
            }
            return Base64.getEncoder().encodeToString(data)
        }

        /**
         * A null input gives null. Malformed Base64 makes the JDK decoder throw
         * IllegalArgumentException.
         */
        fun decodeBase64(data: String?): ByteArray? {
            if (data != null) {
                return Base64.getDecoder().decode(data)
            }
            return null;
        }

        /**
         * Produces a new 36-character UUID string on each call.
         */
        fun randomId() = UUID.randomUUID().toString()

        fun isSyncDisabled(context: Context) : Boolean {
            if(com.netflix.nfgsdk.internal.cloudsave.e.ServerError.isDebug()) {
                return true
            }

            return values.AuthFailureError (context)
        }

        /**
         * Fills the Slot constructor by position from the response. base64String goes in the slot
         * after slotId, currentSnapshotId goes in the data position and remoteTimestamp comes
         * last. There is no CRC, and the source is the REMOTE ordinal.
         */
        fun toRemoteSlot(callerGuid: String, response: com.netflix.nfgsdk.internal.cloudsave.c.MutateSlotResponse): Slot {
            val slotId =  response.slotId
            val deviceId = response.base64String

            val data = response.currentSnapshotId
            val crc = null
            val clientUpdateTime = response.remoteTimestamp
            val status = SlotSource.REMOTE.ordinal
            return Slot(callerGuid, slotId, deviceId, status, data, crc, clientUpdateTime)
        }
        /**
         * Only slotId and the local content are kept, and every other field is null. The CONFLICT
         * ordinal makes loadSlots return this row ahead of the LOCAL one.
         */
        fun toConflictSlot(callerGuid: String, localSlot: Slot): Slot {
            val slotId =  localSlot.slotId
            val deviceId = localSlot.content

            val data =  null
            val crc =  null
            val clientUpdateTime = null
            val status = SlotSource.CONFLICT.ordinal
            return Slot(callerGuid, slotId, deviceId, status, data, crc, clientUpdateTime)
        }

        /**
         * Slots are logged only for a non-null callerGuid, but refreshSlots is called even when it
         * is null.
         */
        suspend fun syncSlot(callerGuid: String?, provider: com.netflix.nfgsdk.internal.cloudsave.db.SlotDatabase) {
            callerGuid?.let {
                provider.logSlots(it)
            }

            provider.refreshSlots(callerGuid)
        }


        /**
         * Both halves of the record must be present, because the !! calls throw
         * NullPointerException otherwise. The remote info is passed first and the local info
         * second.
         */
        fun resolveConflict(slotTuple: SlotRecord) : ConflictResolution {
            val remoteSlot = ExtendedSlotInfo(slotTuple.remote!!.remoteTimestamp, slotTuple.remote!!.content)
            val localSlot = ExtendedSlotInfo(slotTuple.local?.remoteTimestamp, slotTuple.local!!.content)

            val myConfResponse = ConflictResolution(remoteSlot, localSlot)

            return myConfResponse
        }


        // Logs at most the first DATA_LOG_LENGTH characters of the local and remote data.
        fun logSlots(tag: String, status: CloudSaveStatus, slotTuple: SlotRecord) {

            // With content "abcdefghijklmno", which has 15 characters, "abcdefghij" is logged. A
            // 4-character string is logged whole, and null content logs "null".
            val dataLenL = if(slotTuple.local?.content == null) null else  slotTuple.local?.content!!.substring(0, min(slotTuple.local?.content!!.length, DATA_LOG_LENGTH))
            Log.NetworkError(tag,"slotTuple(local)  status: ${status.name}, data: $dataLenL")

            val dataLenR = if(slotTuple.remote?.content== null) null else  slotTuple.remote?.content!!.substring(0, min(slotTuple.remote?.content!!.length, DATA_LOG_LENGTH))
            Log.NetworkError(tag,"slotTuple(remote) status: ${status.name}, data: $dataLenR")
        }
        suspend fun loadSlots(callerGuid: String, slotId: String, provider: com.netflix.nfgsdk.internal.cloudsave.db.SlotDatabase): SlotRecord {

            // a conflict slot takes precedence over the plain local slot
            val slotActual = provider.findSlot(callerGuid, slotId, SlotSource.CONFLICT.ordinal)?:provider.findSlot(callerGuid, slotId, SlotSource.LOCAL.ordinal)


            // The remote slot is looked up on its own, so either half of the returned SlotRecord may
            // be null.
            val slotCloud = provider.findSlot(callerGuid, slotId, SlotSource.REMOTE.ordinal)
            return SlotRecord(slotActual, slotCloud)
        }

        /**
         * The profile check runs first, so a guid mismatch, including a null currentGuid against
         * callerGuid "a", wins even when data is null. Null data with matching guids gives
         * ERROR_UNKNOWN, and otherwise status is returned unchanged.
         */
        fun resolveStatus(status: CloudSaveStatus, data: String?, callerGuid: String, currentGuid:String?): CloudSaveStatus {
            var myStatus = status
            if(callerGuid != currentGuid) {
                myStatus = CloudSaveStatus.ERROR_INTERRUPTED_BY_PROFILE_SWITCH
            } else if(data == null) {
                myStatus = CloudSaveStatus.ERROR_UNKNOWN
            }
            return myStatus

        }
        /**
         * The two positions after slotId are always null.
         */
        fun toResponse(slotId: String, requestUuid: String, status: CloudSaveStatus, data: String?, crc : String?): com.netflix.nfgsdk.internal.cloudsave.c.MutateSlotResponse {
            return com.netflix.nfgsdk.internal.cloudsave.c.MutateSlotResponse (status, slotId, null, null, crc, requestUuid, data)
        }

        /**
         * An ExtendedSlotInfo already holds its Base64 text and is returned as is. Any other
         * SlotInfo is encoded from dataBytes, and null bytes give null.
         */
        fun toBase64(slotInfo: SlotInfo) : String? {
            if(slotInfo is ExtendedSlotInfo) return slotInfo.base64String
            return encodeBase64(slotInfo.dataBytes)
        }

    }
}
