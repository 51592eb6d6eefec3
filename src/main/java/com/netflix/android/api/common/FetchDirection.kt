package com.netflix.android.api.common

/**
 * Direction in which to fetch more entries, relative to a cursor.
 */
enum class FetchDirection {
    AFTER,
    BEFORE,
}
