/*
 * Owns the encrypted Room database of pending stats and wraps its DAO. On construction it deletes
 * the database file if the encryption key is missing, opens the database through the key manager's
 * encryption setup and then sends the listener a summary of all stored stats. addStat and saveAll
 * also send a summary before writing, so it shows the rows as they were before the write. The
 * other methods call the DAO directly on the caller's thread.
 */
package com.netflix.nfgsdk.internal.stats.db

import android.content.Context
import androidx.room.Room
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.e.a.NoConnectionError
import com.netflix.nfgsdk.internal.stats.StatsUtils
import com.netflix.nfgsdk.internal.stats.a.StatsLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

/**
 * Manages access to the stats database
 */
internal class NetworkError(
    private val context: Context,
    private val listener: StatsLogger?
) {

    private val databaseName = "stats_db"
    private val encryptionKeyName = "stats_encryption_key"
    private val encryptionKeyManager = NoConnectionError(context, encryptionKeyName)
    private val database: StatsDatabase
    private val statDao: ParseError

    init {

        // Without the encryption key the existing database can't be used,
        // so remove everything and start from scratch.
        if (!encryptionKeyManager.hasKey()) {
            Log.AuthFailureError(TAG, "Database key not found. Clear stats database.")
            // Delete the database on a background thread and wait for it to finish.
            runBlocking(Dispatchers.IO) {
                context.deleteDatabase(databaseName)
            }
        }
        // applyEncryption takes the Room builder and returns the builder that is built, so the key
        // manager decides how the file is encrypted.
        database =
            encryptionKeyManager
                .applyEncryption(Room.databaseBuilder(context, StatsDatabase::class.java, databaseName))
                .build()

        statDao = database.statDao()

        // Reports the stats already on disk once at startup, on the IO dispatcher while init
        // waits.
        runBlocking(Dispatchers.IO) {
            notifyListener()
        }
    }

    fun getStatsForProfile(profileGuid: String) = statDao.getStatsForProfile(profileGuid)

    /**
     * Returns at most 25 stats for the profile, oldest timestamp first.
     */
    fun getStatsForProfileLimited(
        profileGuid: String
    ) = statDao.getStatsForProfileLimited(
        profileGuid,
        25
    )

    fun addStat(stat: Stat): Long {
        // The summary is taken before the insert, so it lists that profile's existing stats
        // without the new one.
        notifyListener(stat.profileGuid)
        return statDao.insertStat(stat)
    }

    fun deleteStat(stat: Stat) = statDao.deleteStat(stat)

    fun getProfileGuids() = statDao.getProfileGuids()

    fun saveAll(statList: List<Stat>) {
        notifyListener()
        statDao.saveAll(statList)
    }

    fun recordStat(stat: Stat) {
        // A zero firstSyncTimestamp means no attempt is recorded yet, so this call stores a new
        // timestamp from StatsUtils; later calls keep the first one.
        val timestamp = if (stat.firstSyncTimestamp == 0L) {
            StatsUtils.NoConnectionError.ParseError()
        } else {
            stat.firstSyncTimestamp
        }
        // ++stat.retries also changes the caller's object, so it matches the row; the update
        // matches on uniqueKey alone, so rows with that key under any profile change.
        statDao.updateStat(stat.uniqueKey, ++stat.retries, timestamp)
    }

    private fun notifyListener(profileGuid: String? = null) {
        val stats = if (profileGuid != null) {
            statDao.getStatsForProfile(profileGuid)
        } else {
            statDao.getAllStats()
        }
        listener?.logSummary(stats)
    }

    companion object {
        private const val TAG = "nf_StatsDatabaseManager"
    }
}
