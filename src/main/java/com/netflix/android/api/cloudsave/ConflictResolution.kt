package com.netflix.android.api.cloudsave

/**
 * The two copies of a slot in conflict.
 */
class ConflictResolution(
    @JvmField val remote: ExtendedSlotInfo,
    @JvmField val local: ExtendedSlotInfo,
)
