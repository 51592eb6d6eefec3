/*
 * Room data-access interface for the slot table, where each row carries appId, slotId and an
 * integer state. Elsewhere that state is read as a SlotSource ordinal: 0 remote, 1 local, 2
 * conflict. Listing reads filter on state != 0, so remote rows stay out of slot lists. Lookups and
 * deletes that take a state act on one chosen copy of a slot. Writes arrive through the REPLACE
 * insert, the SQL upsert and the targeted state and snapshot updates, and SlotDatabase forwards to
 * these methods.
 */
package com.netflix.nfgsdk.internal.cloudsave.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.SkipQueryVerification

@Dao()
interface NetworkError {
    /**
     * Insert/Update slot's content into the database.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSlot(slot: Slot)

    /**
     * Newest remote save first: datetime() parses remoteTimestamp, and a NULL or unparseable value
     * becomes NULL, which SQLite sorts last under DESC. Ties fall back to the newest
     * updateTimestamp, and at most limit ids come back.
     */
    @Query(
        "SELECT s.slotId FROM slot s " +
                "WHERE s.appId = :appId AND s.state != 0" +
                " ORDER BY datetime(s.remoteTimestamp) DESC, s.updateTimestamp DESC" +
                " LIMIT :limit"
    )
    fun getSlotIds(appId: String?, limit: Int): List<String>

    /**
     * Sets the state on every row matching the app and slot, whatever state it holds now.
     */
    @Query("UPDATE slot SET state = :state WHERE appId = :appId AND slotId = :slotId")
    fun updateSlot(appId: String?, slotId: String?, state: Int)

    /**
     * Non-remote rows of one app, most recently updated first.
     */
    @Query("SELECT s.appId, s.slotId, s.snapshotId, s.snapshotUrl, s.updateTimestamp, s.requestId, s.state, s.remoteTimestamp, s.remoteOperationId, s.description FROM slot s WHERE s.appId = :appId AND s.state != 0 ORDER BY s.updateTimestamp DESC")
    fun getSlots(appId: String?): List<Slot>

    /**
     * Combines up to five of the most recently updated non-remote slots that have a snapshotId
     * with every non-remote slot of the app. UNION drops duplicates, so each slot id appears once,
     * and the combined result has no ORDER BY of its own.
     */
    @Query("SELECT slotId FROM (SELECT slotId, updateTimestamp FROM slot WHERE appId = :appId AND state != 0 AND snapshotId IS NOT NULL ORDER BY updateTimestamp DESC LIMIT 5) UNION SELECT slotId FROM (SELECT slotId FROM slot WHERE appId = :appId AND state != 0 GROUP BY slotId ORDER BY MAX(remoteTimestamp) ASC)")
    fun getAllSlotIds(appId: String?): List<String>

    /**
     * Non-remote rows across all apps, sorted by appId and then oldest update first within each
     * app.
     */
    @Query("SELECT s.appId, s.slotId, s.snapshotId, s.snapshotUrl, s.updateTimestamp, s.requestId, s.state, s.remoteTimestamp, s.remoteOperationId, s.description FROM slot s WHERE s.state != 0 ORDER BY s.appId, s.updateTimestamp")
    fun getAllSlots(): List<Slot>

    /**
     * On an existing appId and slotId pair, the row's state and updateTimestamp are overwritten,
     * unless that row's state is 1, which leaves it untouched. The conflict target must match a
     * unique key on those columns, and SkipQueryVerification stops Room from checking this SQL at
     * compile time.
     */
    @SkipQueryVerification
    @Query("INSERT INTO slot (appId, slotId, updateTimestamp, state) VALUES (:appId, :slotId, datetime('now'), :state) ON CONFLICT (appId, slotId) DO UPDATE SET updateTimestamp = datetime('now'), state = :state WHERE  state != " + "1") // conflict means update rather than insert
    fun upsertSlot(appId: String?, slotId: String?, state: Int)

    /**
     * Storing a snapshotId also resets state to 0, marking the row as the remote copy.
     */
    @Query("UPDATE slot SET snapshotId = :snapshotId, state = 0 WHERE appId = :appId AND slotId = :slotId")
    fun updateSnapshot(appId: String?, slotId: String?, snapshotId: String?)

    /**
     * Returns null when no row has that state or when the row's snapshotId is null.
     */
    @Query("SELECT snapshotId FROM slot WHERE appId = :appId AND slotId = :slotId AND state = :state")
    fun getSnapshotId(appId: String?, slotId: String?, state: Int): String?

    @Query("SELECT s.appId, s.slotId, s.snapshotId, s.snapshotUrl, s.updateTimestamp, s.requestId, s.state, s.remoteTimestamp, s.remoteOperationId, s.description FROM slot s WHERE s.appId = :appId AND s.slotId = :slotId AND s.state = :state")
    fun findSlot(appId: String?, slotId: String?, state: Int): Slot

    /**
     * Matches regardless of state; a null snapshotId matches nothing, since = NULL is never true
     * in SQL.
     */
    @Query(
        "SELECT s.appId, s.slotId, s.snapshotId, s.snapshotUrl, s.updateTimestamp, s.requestId," +
                " s.state, s.remoteTimestamp, s.remoteOperationId, s.description FROM slot s " +
                "WHERE s.appId = :appId AND s.slotId = :slotId" +
                " AND s.snapshotId = :snapshotId"
    )
    fun findSlotBySnapshot(appId: String?, slotId: String?, snapshotId: String?): Slot

    /**
     * Deletes only the local copy of the slot.
     */
    @Query("SELECT * FROM slot WHERE appId = :appId AND slotId = :slotId AND state = :state")
    fun getSlot(appId: String?, slotId: String?, state: Int): Slot?

    @Query("SELECT * FROM slot WHERE appId = :appId AND slotId = :slotId AND requestId = :requestId")
    fun getSlotByRequest(appId: String?, slotId: String?, requestId: String?): Slot?

    @Query("SELECT DISTINCT slotId FROM slot WHERE appId = :appId")
    fun getProfileSlotIds(appId: String?): List<String>

    @Query("SELECT slotId FROM slot WHERE appId = :appId AND state = :state")
    fun getSlotIdsInState(appId: String?, state: Int): List<String>

    /**
     * Removes only the copy held in the given state.
     */
    @Query("DELETE FROM slot WHERE appId = :appId AND slotId = :slotId AND state = :state")
    fun deleteSlotInState(appId: String?, slotId: String?, state: Int)

    /**
     * Keeps the copy in the given state and removes every other copy of the slot.
     */
    @Query("DELETE FROM slot WHERE appId = :appId AND slotId = :slotId AND state != :state")
    fun deleteOtherStates(appId: String?, slotId: String?, state: Int)

    @Query("DELETE FROM slot WHERE appId = :appId AND slotId = :slotId AND requestId = :requestId")
    fun deleteRequest(appId: String?, slotId: String?, requestId: String?)

    /**
     * Removes only the local copy (state 1) of the slot.
     */
    @Query("DELETE FROM slot WHERE state = 1 AND appId = :appId AND slotId = :slotId")
    fun deleteSlot(appId: String?, slotId: String?)
}
