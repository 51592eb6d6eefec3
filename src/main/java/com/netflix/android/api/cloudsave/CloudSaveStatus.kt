/*
 * Each status carries a fixed Int code running 0 to 12 in declaration order, so value always
 * equals ordinal; the same names carry other codes in the leaderboard and stats status enums.
 */
package com.netflix.android.api.cloudsave

/**
 * Status of a [CloudSave] operation.
 */
enum class CloudSaveStatus(val value: Int) {
    OK(0),
    SLOT_CONFLICT(1),
    ERROR_VALIDATION(2),
    ERROR_UNKNOWN_SLOT_ID(3),
    ERROR_SLOT_LIMIT_EXCEEDED(4),
    ERROR_SIZE_LIMIT_EXCEEDED(5),
    ERROR_NETWORK(6),
    ERROR_INTERNAL(7),
    ERROR_IO(8),
    ERROR_UNKNOWN(9),
    ERROR_PLATFORM_NOT_INITIALIZED(10),
    ERROR_USER_PROFILE_NOT_SELECTED(11),
    ERROR_INTERRUPTED_BY_PROFILE_SWITCH(12),
}
