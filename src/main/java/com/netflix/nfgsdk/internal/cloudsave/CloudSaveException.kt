/*
 * Wraps a message and an underlying cause in a checked exception. Its companion also rebuilds
 * strings from stored number tables. decode locks on a shared object and keeps its working values
 * in that object's fields, so only one call can run at a time.
 */
package com.netflix.nfgsdk.internal.cloudsave

import com.b.e.valueOf

/**
 * Exception raised for CloudSave failures, wrapping the underlying cause.
 */
internal class CloudSaveException(
    message: String,
    throwable: Throwable
) : Exception(message, throwable) {
    companion object {
        private var shortKeys: ShortArray? = null
        private val charBase = -40928278
        private val byteKeys: ByteArray? = byteArrayOf(-109, -113, 55, -97, 61, 63, -107)
        private val indexBase = -1250715940
        private val xorKey = 0x74

        // Decodes an obfuscated string from the key tables.
        private fun decode(pos: Int, shift: Int, sub: Short, base: Int, xor: Byte): String {
            synchronized(valueOf.Request) {
                val out = StringBuilder()
                // The length is shift plus xorKey, so shift = -100 gives 116 - 100 = 16
                // characters; only a sum of -1 reads the length from a table, and byteKeys is used
                // whenever it is non-null.
                var len = shift + xorKey
                val b = len == -1
                if (b) if (byteKeys != null) len = (byteKeys[indexBase + pos] + xorKey).toByte()
                    .toInt() else len =
                    (shortKeys!![indexBase + pos] + xorKey).toShort().toInt()
                // A length of zero or less skips the loop and returns an empty string.
                if (len > 0) {
                    // The cursor starts at the end of this run of table entries and moves backward
                    // by one on each loop pass.
                    valueOf.JSONException = pos + len - 2 + indexBase + if (b) 1 else 0
                    valueOf.NetworkError = xor
                    // The first character is base plus charBase. Each later one is the previous
                    // character plus a table entry shifted by sub and XORed with xor, so each
                    // output depends on the one before it.
                    valueOf.ParseError = (base + charBase).toChar()
                    out.append(valueOf.ParseError)
                    valueOf.AuthFailureError = valueOf.ParseError
                    valueOf.NoConnectionError = 1
                    while (valueOf.NoConnectionError < len) {
                        if (byteKeys != null) valueOf.ParseError =
                            (valueOf.AuthFailureError.code + ((byteKeys[valueOf.JSONException--] + sub).toByte()
                                .toInt() xor valueOf.NetworkError.toInt())).toChar() else valueOf.ParseError =
                            (valueOf.AuthFailureError.code + ((shortKeys!![valueOf.JSONException--] + sub).toShort()
                                .toInt() xor valueOf.NetworkError.toInt())).toChar()
                        out.append(valueOf.ParseError)
                        valueOf.AuthFailureError = valueOf.ParseError
                        valueOf.NoConnectionError++
                    }
                }
                return out.toString()
            }
        }
    }
}
