package com.netflix.d.e

/**
 * Information regarding the lifecycle of the event
 */
enum class ParseError {
    /**
     * Reordering constants changes their ordinal values.
     */
    RECEIVED,
    PRESENTED,
    ACKNOWLEDGED,
    DISMISSED,
    IGNORED,
    SCHEDULED
}
