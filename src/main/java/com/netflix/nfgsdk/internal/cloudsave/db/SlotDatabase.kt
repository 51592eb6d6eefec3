/*
 * Opens the encrypted Room database for cloud-save slots and exposes its queries as suspend
 * functions. openDatabase must run first, because it sets the lateinit database that the lazy dao
 * reads on first use. Most methods pass straight through to the DAO. logSlots, refreshSlots and
 * getNonRemoteSlotIds add formatting, a callback hand-off or de-duplication on top of the fetched
 * slots.
 */
package com.netflix.nfgsdk.internal.cloudsave.db

import android.content.Context
import androidx.room.Room
import com.netflix.mediaclient.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlin.math.min

/**
 * callback may be null, in which case refreshSlots fetches slots but reports nothing.
 */
class SlotDatabase(
    private val context: Context,
    private val callback: com.netflix.nfgsdk.internal.cloudsave.b.CloudSaveLogger?
) {
    private val encryptionKeyName = "cloud_save_encryption_key"
    /**
     * Built from the key name above; openDatabase asks it whether a key exists and lets it
     * configure the builder.
     */
    private val keyManager = com.netflix.nfgsdk.internal.e.a.NoConnectionError(context, encryptionKeyName)
    private lateinit var database: CloudSaveDatabase
    private val databaseName = "cloud_save_db"
    /**
     * Bound to the first database seen on first access, so calling openDatabase again later does
     * not replace it.
     */
    private val dao: NetworkError by lazy { database.dao() }
    fun openDatabase() {
        val ctx = context
        // If the key manager is not ready, the existing database file is deleted on an IO
        // coroutine, before the database is built.
        if (!keyManager.hasKey()) {
            // runBlocking holds the caller until the file is gone, so the builder below never runs
            // while the delete is still in progress.
            runBlocking(Dispatchers.IO) {
                ctx.deleteDatabase(databaseName)
            }
        }

        val builder = Room.databaseBuilder(ctx, CloudSaveDatabase::class.java, databaseName)

        database = keyManager.applyEncryption(builder).build() as CloudSaveDatabase
    }

    suspend fun getAllSlotIds(appId: String?): List<String> {
        return dao.getAllSlotIds(appId)
    }

    suspend fun getSlotIds(appId: String?, limit: Int): List<String> {
        return dao.getSlotIds(appId, limit)
    }

    suspend fun insertSlot(slot: Slot) {
        return dao.insertSlot(slot)
    }

    suspend fun upsertSlot(appId: String?, slotId: String?, state: Int) {
        return dao.upsertSlot(appId, slotId, state)
    }

    suspend fun updateSnapshot(appId: String?, slotId: String?, snapshotId: String?) {
        return dao.updateSnapshot(appId, slotId, snapshotId)
    }

    /**
     * Same REPLACE insert as insertSlot.
     */
    suspend fun saveSlot(slot: Slot) {
        return dao.insertSlot(slot)
    }

    suspend fun getSnapshotId(appId: String?, slotId: String?, state: Int): String? {
        return dao.getSnapshotId(appId, slotId, state)
    }

    /**
     * Uses the nullable getSlot query, so a missing row yields null.
     */
    suspend fun findSlot(appId: String?, slotId: String?, state: Int): Slot? {
        return dao.getSlot(appId, slotId, state)
    }

    suspend fun findRequest(appId: String?, slotId: String?, requestId: String?) = dao.getSlotByRequest(appId, slotId, requestId)

    suspend fun profileSlotIds(appId: String?) = dao.getProfileSlotIds(appId)

    suspend fun slotIdsInState(appId: String?, state: Int) = dao.getSlotIdsInState(appId, state)

    /**
     * This overload deletes the copy in the given state; the two-argument deleteSlot further down
     * deletes only the local copy.
     */
    suspend fun deleteSlot(appId: String?, slotId: String?, state: Int) = dao.deleteSlotInState(appId, slotId, state)

    /**
     * Removes every copy of the slot except the one in the given state.
     */
    suspend fun keepOnly(appId: String?, slotId: String?, state: Int) = dao.deleteOtherStates(appId, slotId, state)

    suspend fun deleteRequest(appId: String?, slotId: String?, requestId: String?) = dao.deleteRequest(appId, slotId, requestId)

    suspend fun findSlotBySnapshot(appId: String?, slotId: String?, snapshotId: String?): Slot {
        return dao.findSlotBySnapshot(appId, slotId, snapshotId)
    }

    suspend fun deleteSlot(appId: String?, slotId: String?) {
        dao.deleteSlot(appId, slotId)
    }

    suspend fun updateSlotState(appId: String?, slotId: String?, state: Int) {
        dao.updateSlot(appId, slotId, state)
    }

    suspend fun logSlots(appId: String?) {
        val slots = dao.getSlots(appId)
        for (slot: Slot in slots) {
            val content = slot.content
            // Keeps at most ten characters; for example, a 15-character content logs its first ten
            // followed by (15), while null content logs an empty head and (null).
            val contentHead = if (content != null) content.substring(0, min(content.length, 10)) else ""
            // Last path segment of the URL; for example, a URL ending in /abc gives abc, and a
            // string with no slash is kept whole.
            val snapshotId = slot.snapshotUrl?.substringAfterLast("/")
            // fromOrdinal prints null for a state outside the enum.
            Log.NetworkError(
                "nf_cloudsave_db",
                "slotId:${slot.slotId}, state:${SlotSource.fromOrdinal(slot.state)}, " +
                        "requestId:${slot.requestUuid} " +
                        "content:${contentHead}(${content?.length}), " +
                        "snapshotId:${snapshotId}, " +
                        "remoteTimestamp: ${slot.remoteTimestamp}"
            )
        }
    }

    /**
     * Passes the slots of the given app, or of all apps when appId is null, to the callback.
     */
    suspend fun refreshSlots(appId: String?) {
        val slots: List<Slot>
        if (appId != null)
            slots = dao.getSlots(appId)
        else
            slots = dao.getAllSlots()

        // With a null callback, the fetched slots are dropped.
        callback?.logSummary(slots)
    }

    suspend fun getNonRemoteSlotIds(appId: String?): List<String> {
        val slotIds: MutableList<String> = mutableListOf()
        // getSlots already omits state 0, and its rows arrive newest update first.
        val slots = dao.getSlots(appId).filter { it.state != SlotSource.REMOTE.ordinal }
        for (slot: Slot in slots) {
            slotIds.add(slot.slotId)
        }
        // distinct keeps the first occurrence, so the newest-first order survives.
        return slotIds.distinct()
    }

    /**
     * Empties every table while keeping the schema and the open database.
     */
    fun clearDatabase() {
        database.clearAllTables()
    }
}
