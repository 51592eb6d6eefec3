/*
 * Null or empty lists give an empty string; [a, b] gives "a, b".
 */
package com.netflix.mediaclient.util

/** Joins header values. */
object EventSender {
    @JvmStatic
    fun ParseError(values: List<*>?): String = values.orEmpty().joinToString(", ")
}
