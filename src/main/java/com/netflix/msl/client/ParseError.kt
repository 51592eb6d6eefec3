package com.netflix.msl.client

/** The answer to an MSL request. */
interface ParseError {
    /** The payload body. */
    fun NetworkError(): ByteArray
}
