/*
 * Room database whose only entity is Slot; dao() returns its generated data-access object.
 */
package com.netflix.nfgsdk.internal.cloudsave.db

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [Slot::class], version = 1)
abstract class CloudSaveDatabase : RoomDatabase() {
    abstract fun dao(): NetworkError
}
