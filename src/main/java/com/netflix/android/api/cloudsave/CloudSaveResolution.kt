package com.netflix.android.api.cloudsave

/**
 * Which copy of a conflicting slot to keep.
 */
enum class CloudSaveResolution {
    KEEP_LOCAL,
    KEEP_REMOTE,
}
