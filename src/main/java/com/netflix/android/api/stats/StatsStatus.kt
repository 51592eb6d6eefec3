/*
 * Codes run 0 to 11 in declaration order, so value equals ordinal; they are not interchangeable
 * with CloudSaveStatus, where ERROR_NETWORK is 6 rather than 4.
 */
package com.netflix.android.api.stats

/**
 * Status of a [Stats] request.
 */
enum class StatsStatus(val value: Int) {
    OK(0),
    ERROR_UNKNOWN_STAT(1),
    ERROR_ARCHIVED_STAT(2),
    ERROR_STAT_VALUE_NOT_FOUND(3),
    ERROR_NETWORK(4),
    ERROR_UNAVAILABLE(5),
    ERROR_INTERNAL(6),
    ERROR_UNKNOWN(7),
    ERROR_TIMED_OUT(8),
    ERROR_PLATFORM_NOT_INITIALIZED(9),
    ERROR_USER_PROFILE_NOT_SELECTED(10),
    ERROR_INTERRUPTED_BY_PROFILE_SWITCH(11),
}
