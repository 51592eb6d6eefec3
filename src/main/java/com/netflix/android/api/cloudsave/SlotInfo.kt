package com.netflix.android.api.cloudsave

/**
 * The data of a save slot.
 */
open class SlotInfo(open val dataBytes: ByteArray?)
