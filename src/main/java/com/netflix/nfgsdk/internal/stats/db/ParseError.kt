/*
 * Room DAO for the Stat table. Reads return rows oldest timestamp first. Inserts replace any row
 * with the same uniqueKey, profileGuid and name, so saving a stat again overwrites it instead of
 * adding a duplicate.
 */
package com.netflix.nfgsdk.internal.stats.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
@Suppress("TooManyFunctions")
internal interface ParseError {

    @Query("SELECT * FROM Stat ORDER BY timestamp ASC")
    fun getAllStats(): List<Stat>

    @Query("SELECT * FROM Stat WHERE profileGuid = :profileGuid ORDER BY timestamp ASC")
    fun getStatsForProfile(profileGuid: String): List<Stat>

    @Query("SELECT * FROM Stat WHERE profileGuid = :profileGuid ORDER BY timestamp ASC LIMIT :limit")
    fun getStatsForProfileLimited(profileGuid: String, limit: Int): List<Stat>

    /**
     * Returns the row id of the inserted or replacing row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertStat(stat: Stat): Long

    /**
     * Matches by primary key and returns how many rows were deleted.
     */
    @Delete
    fun deleteStat(stat: Stat): Int

    @Query("UPDATE Stat SET retries = :retries, firstSyncTimestamp = :firstSyncTimestamp" +
        " WHERE uniqueKey = :uniqueKey")
    fun updateStat(uniqueKey: String, retries: Int, firstSyncTimestamp: Long)

    /**
     * One entry for each profile that has stored stats.
     */
    @Query("SELECT DISTINCT(profileGuid) FROM Stat")
    fun getProfileGuids(): List<String>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveAll(stats: List<Stat>)
}
