/*
 * Room database with the Stat table only, at schema version 1; statDao gives its DAO.
 */
package com.netflix.nfgsdk.internal.stats.db

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [Stat::class], version = 1)
internal abstract class StatsDatabase : RoomDatabase() {
    abstract fun statDao(): ParseError
}
