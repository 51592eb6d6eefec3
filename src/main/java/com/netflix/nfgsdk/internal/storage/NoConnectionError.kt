package com.netflix.nfgsdk.internal.storage

/** Told when a store operation has ended. */
fun interface NoConnectionError {
    fun onStoreDone(success: Boolean)
}
