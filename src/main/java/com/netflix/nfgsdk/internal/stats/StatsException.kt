/*
 * Exception that carries a StatsStatus, which its ParseError() method returns.
 */
package com.netflix.nfgsdk.internal.stats

import com.netflix.android.api.stats.StatsStatus

internal class StatsException(private val status: StatsStatus, message: String, cause: Throwable?) :
    Exception(message, cause) {
    fun ParseError() = status
}
