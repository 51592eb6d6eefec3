/*
 * Implements the com.netflix.d.d logging interface as a no-op; neither method invokes its message
 * function.
 */
package com.netflix.d

internal class ParseError : com.netflix.d.d.ParseError {

    override fun AuthFailureError(
        tag: String,
        message: Function0<String>,
    ) {
        // Entries are discarded.
    }

    override fun ParseError(
        tag: String,
        message: Function0<String>,
    ) {
        // Entries are discarded.
    }

    companion object
}
