/*
 * Declares the reporting contract that ErrorFactory.createError returns, with and without a
 * ParseError.
 */
package com.netflix.d.e

interface ErrorReporter {
    fun reportError(throwable: ParseError, errorMessage: String)
    fun reportError(errorMessage: String)
}
