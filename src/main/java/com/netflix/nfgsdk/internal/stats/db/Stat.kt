/*
 * A Stat row holds one stat value waiting to be submitted, keyed by uniqueKey, profileGuid and
 * name together; retries and firstSyncTimestamp track delivery attempts.
 */
package com.netflix.nfgsdk.internal.stats.db

import androidx.room.Entity

@Entity(
    tableName = "Stat",
    primaryKeys = ["uniqueKey", "profileGuid", "name"]
)
data class Stat(
    val uniqueKey: String,
    val profileGuid: String,
    val name: String,
    val value: Long,
    val timestamp: Long,
    var retries: Int = 0,
    val firstSyncTimestamp: Long = 0L
) {
    /**
     * Pipe-delimited dump of every field, written to the log by submit.
     */
    override fun toString(): String {
        return "| $uniqueKey | $profileGuid | $name | $value | $timestamp | $retries " +
            "| $firstSyncTimestamp |"
    }
}
