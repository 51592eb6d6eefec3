package com.netflix.android.api.cloudsave

import java.util.Base64

/**
 * A slot as stored by the SDK: its timestamp and its data as Base64 text; [dataBytes] decodes [base64String].
 */
class ExtendedSlotInfo(
    @JvmField val timestamp: String?,
    @JvmField val base64String: String?,
) : SlotInfo(null) {
    override val dataBytes: ByteArray?
        get() = base64String?.let { Base64.getDecoder().decode(it) }
}
