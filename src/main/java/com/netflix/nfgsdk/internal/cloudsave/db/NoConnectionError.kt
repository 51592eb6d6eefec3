package com.netflix.nfgsdk.internal.cloudsave.db

enum class NoConnectionError {
    /**
     * Ordinals are stored as slot.state and used as SQL literals 0 and 1; keep this order.
     */
    REMOTE, LOCAL, CONFLICT;

    companion object {
        fun fromOrdinal(ord: Int): NoConnectionError? =
            values().firstOrNull { it.ordinal == ord }
    }
}
