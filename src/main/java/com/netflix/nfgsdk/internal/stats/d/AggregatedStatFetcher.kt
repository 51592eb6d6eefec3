/*
 * Fetches one aggregated stat value by name with a GraphQL query sent through
 * userAgent.NoConnectionError(), blocking the calling thread in runBlocking until an outcome is
 * ready. The response typename picks the result: one typename builds an AggregatedStat with OK
 * status, two others map to ERROR_UNKNOWN_STAT and ERROR_STAT_VALUE_NOT_FOUND, and any other
 * typename maps to ERROR_UNKNOWN. ApolloException failures are caught and mapped to a network,
 * unavailable or unknown status. No state is kept apart from userAgent.
 */
package com.netflix.nfgsdk.internal.stats.d

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.android.api.stats.AggregatedStat
import com.netflix.android.api.stats.Stats
import com.netflix.android.api.stats.StatsStatus
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.b.CLContext
import com.netflix.nfgsdk.internal.graphql.data.b.DeepLinkInput
import com.netflix.nfgsdk.internal.graphql.data.b.Device
import kotlinx.coroutines.runBlocking
import com.netflix.nfgsdk.internal.graphql.data.GetAggregatedStatValueQuery
import com.netflix.nfgsdk.internal.stats.StatsUtils

internal class AggregatedStatFetcher (val userAgent: UserAgent) {
    /**
     * Fetch Aggregated Stat by name.
     * @param statName Stat name.
     * @return Stats.AggregatedStatResult
     */
    @Throws(InterruptedException::class)
    fun fetchAggregatedStat(statName: String): Stats.AggregatedStatResult {
        // TODO: Verify statName consists of alphanumerics and may be of limited, e.g. < 50-character, length.
        // TODO: Add a dispatcher
        var result: Stats.AggregatedStatResult = runBlocking {
            // This is declared outside the try block so the catch block can still inspect the
            // errors of a response that did arrive.
            var apolloResponse: ApolloResponse<*>? = null
            try {
                val query = GetAggregatedStatValueQuery(statName)
                apolloResponse = userAgent.NoConnectionError().query(query)

                // dataAssertNoErrors throws an ApolloException when the response has errors. The
                // catch block then sees a non-null apolloResponse.
                val aggregateData = apolloResponse.dataAssertNoErrors.ngpStat_aggregatedStatValue
                val statusName = aggregateData?.__typename

                if (statusName == DeepLinkInput.type.name) {
                    val metric = aggregateData?.aggregatedStatOutcome?.onSuccess
                    // The server value may come as any Number type, and it is narrowed to Long
                    // here.
                    val value = (metric?.aggregatedStatValue as Number).toLong()
                    val stat = AggregatedStat(metric!!.statDefinitionName, value)
                    StatsUtils.AuthFailureError(StatsStatus.OK, stat)
                } else if (statusName == Device.type.name) {
                    StatsUtils.NoConnectionError(StatsStatus.ERROR_UNKNOWN_STAT)
                } else if (statusName == CLContext.type.name) {
                    StatsUtils.NoConnectionError(StatsStatus.ERROR_STAT_VALUE_NOT_FOUND)
                } else {
                    StatsUtils.NoConnectionError(StatsStatus.ERROR_UNKNOWN)
                }
            } catch (e: ApolloException) {
                // This lookup only applies when a response came back with errors. If query itself
                // failed, apolloResponse is still null. A network exception is checked first, so
                // it takes priority over an UNAVAILABLE error.
                val unavailableError = apolloResponse
                    ?.takeIf { it.hasErrors() }
                    ?.errors
                    ?.find { it.extensions?.get("errorType") == "UNAVAILABLE" }

                when {
                    (e is ApolloNetworkException) -> StatsUtils.NoConnectionError(StatsStatus.ERROR_NETWORK)
                    (unavailableError != null) -> StatsUtils.NoConnectionError(StatsStatus.ERROR_UNAVAILABLE)
                    else -> StatsUtils.NoConnectionError(StatsStatus.ERROR_UNKNOWN)
                }
            }
        }

        // InterruptedException is declared because runBlocking throws it if the waiting thread is
        // interrupted.
        return result
    }
}
