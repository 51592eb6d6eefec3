/*
 * Names slot states by ordinal (REMOTE 0, LOCAL 1, CONFLICT 2), matching the stored integers.
 */
package com.netflix.nfgsdk.internal.cloudsave.db

enum class SlotSource {
    REMOTE, LOCAL, CONFLICT;

    companion object {
        /**
         * Returns null for any ordinal outside 0..2, such as 3.
         */
        fun fromOrdinal(ord: Int): SlotSource? =
            values().firstOrNull { it.ordinal == ord }
    }
}
