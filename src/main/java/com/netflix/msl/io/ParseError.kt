/*
 * Holds one CBOR factory, built once inside a nested object and shared by every call to factory().
 * The factory rejects duplicate keys on read, does not intern field names, and writes a CBOR type
 * header.
 */
package com.netflix.msl.io

import com.fasterxml.jackson.core.JsonFactory
import com.fasterxml.jackson.core.StreamReadFeature
import com.fasterxml.jackson.dataformat.cbor.CBORFactory
import com.fasterxml.jackson.dataformat.cbor.CBORGenerator

/** CBOR utility. */
object ParseError {
    /** @return caching, thread-safe and reusable CBOR factory. */
    @JvmStatic
    fun factory(): CBORFactory {
        // Reading the nested object's field starts its one-time, thread-safe initialization on the
        // first call only.
        return AuthFailureError.factory
    }

    /** Obtains the CBOR factory. */
    private object AuthFailureError {
        /** Factory. */
        val factory: CBORFactory = CBORFactory.builder()
            .enable(StreamReadFeature.STRICT_DUPLICATE_DETECTION)
            .disable(JsonFactory.Feature.INTERN_FIELD_NAMES)
            .enable(CBORGenerator.Feature.WRITE_TYPE_HEADER)
            .build()
    }
}
