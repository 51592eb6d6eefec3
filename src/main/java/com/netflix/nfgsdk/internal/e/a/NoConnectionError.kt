package com.netflix.nfgsdk.internal.e.a

import android.content.Context
import androidx.room.RoomDatabase
import net.sqlcipher.database.SQLiteDatabase
import net.sqlcipher.database.SupportFactory

class NoConnectionError(context: Context, keyName: String) {
  private val keyHandler = JSONException(context, keyName)

  /** Indicates if database key exists in the secure store. */
  fun hasKey(): Boolean {
    return keyHandler.hasStoredKey()
  }

  /**
   * Modifies a [RoomDatabase.Builder] to use SQLCipher encryption.
   *
   * @param roomBuilder the [RoomDatabase.Builder] to modify.
   * @return the modified [RoomDatabase.Builder].
   */
  fun <T : RoomDatabase> applyEncryption(
    roomBuilder: RoomDatabase.Builder<T>
  ): RoomDatabase.Builder<T> {
    // Generates and stores a key on first use, so configuring a builder also provisions its key.
    val key = keyHandler.getDatabaseKey()
    val factory = SupportFactory(SQLiteDatabase.getBytes(key))
    return roomBuilder.openHelperFactory(factory)
  }
}
