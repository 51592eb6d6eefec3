/*
 * Sends a batch of stored stats to the server in one GraphQL mutation and turns the reply into one
 * result per stat. The constructor maps each Stat to a mutation input and builds the mutation
 * once. submit() then blocks the caller while the Apollo client returned by userAgent runs it for
 * profileGuid. Replies are paired with inputs by position, so a reply that is missing or the wrong
 * length marks every stat as an internal error. An ApolloException becomes a StatsException whose
 * status separates network, unavailable and internal failures.
 */
package com.netflix.nfgsdk.internal.stats.d

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.android.api.stats.AggregatedStat
import com.netflix.android.api.stats.Stats
import com.netflix.android.api.stats.StatsStatus
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.b.Device
import com.netflix.nfgsdk.internal.graphql.data.b.DeviceLocale
import com.netflix.nfgsdk.internal.graphql.data.b.ProfileSettings
import com.netflix.nfgsdk.internal.graphql.data.b.NGPStat_SubmitStatValueInput
import com.netflix.nfgsdk.internal.graphql.data.SubmitStatsBatchMutation
import com.netflix.nfgsdk.internal.stats.StatsUtils
import com.netflix.nfgsdk.internal.stats.StatsException
import com.netflix.nfgsdk.internal.stats.db.Stat
import kotlinx.coroutines.runBlocking

/**
 * Submits a batch of stats through a GraphQL mutation.
 * */
internal class SubmitWorkflowImpl(
    private val userAgent: UserAgent,
    private val statsList: List<Stat>,
    private val profileGuid: String?
) : SubmitWorkflow {

    /**
     * Each stat's name, value and uniqueKey become one input, in statsList order; toStatResults
     * depends on that order to pair each reply entry with its stat.
     */
    private val submitList = statsList.map { stat ->
        NGPStat_SubmitStatValueInput(stat.name, stat.value, stat.uniqueKey)
    }

    val submitStatsMutation = SubmitStatsBatchMutation(submitList)

    @Throws(StatsException::class, InterruptedException::class)
    override fun submit(): List<Stats.SubmitStatResult> {
        // runBlocking makes submit synchronous: the calling thread waits until the mutation
        // returns or throws.
        return runBlocking {
            Log.NetworkError(TAG, "executing SubmitStatsBatchRequest")
            for (stat in statsList) {
                Log.NetworkError(TAG, stat.toString())
            }
            // Declared outside the try so the catch block can read the errors of a response that
            // arrived but failed the no-errors check.
            var response: ApolloResponse<SubmitStatsBatchMutation.Data>? = null
            try {
                val apolloClient = userAgent.NoConnectionError()
                response = apolloClient.mutate(
                    submitStatsMutation,
                    com.netflix.mediaclient.c.e.c.b.ParseError.NORMAL,
                    profileGuid
                )
                // dataAssertNoErrors throws an ApolloException when the response has GraphQL
                // errors or no data, so that case also reaches the catch block below.
                toStatResults(response.dataAssertNoErrors.ngpStat_submitStatValues)
            } catch (e: ApolloException) {
                Log.NoConnectionError(TAG, "ApolloException ${e.localizedMessage}")
                // The status starts as an internal error; a network exception, or any GraphQL
                // error whose errorType extension is UNAVAILABLE, narrows it.
                var status = StatsStatus.ERROR_INTERNAL
                if (e is ApolloNetworkException) {
                    status = StatsStatus.ERROR_NETWORK
                } else {
                    // return@forEach only ends the current iteration, but once any error matches,
                    // status stays UNAVAILABLE for the rest of the loop.
                    response?.errors?.forEach { error ->
                        if (error.extensions?.get("errorType") == "UNAVAILABLE") {
                            status = StatsStatus.ERROR_UNAVAILABLE
                            return@forEach
                        }
                    }
                }
                throw StatsException(status, "SubmitStatsBatchRequest threw an exception", e)
            }
        }
    }

    /**
     * Builds one SubmitStatResult per input, pairing result[i] with statsList[i].
     */
    private fun toStatResults(result: List<SubmitStatsBatchMutation.NgpStat_submitStatValue>?): List<Stats.SubmitStatResult> {
        // A null or mismatched list can't be paired with the inputs, so every stat gets
        // ERROR_INTERNAL; for example, 3 stats sent and 2 entries returned yield 3 internal-error
        // results.
        if (result == null || result.size != statsList.size) {
            Log.NoConnectionError(
                TAG,
                "Result list size ${result?.size} does not match " +
                    "input list size ${statsList.size}"
            )
            return StatsUtils.NoConnectionError.ParseError(
                    StatsStatus.ERROR_INTERNAL, statsList
                )
        }
        return ArrayList<Stats.SubmitStatResult>().apply {
            for (index in 0 until statsList.size) {
                val resultStat = result[index]
                // The GraphQL __typename of each outcome is compared with generated type names to
                // choose the status; only the DeviceLocale match carries a value.
                when (resultStat.__typename) {
                    DeviceLocale.type.name -> {
                        val onDeviceLocale = resultStat.statOutcome.onNGPStat_SubmitStatValueSuccess
                        // The OK result carries the server's aggregated total and
                        // statDefinitionName; the value is cast to Number and converted to Long.
                        val stat = AggregatedStat(
                            onDeviceLocale?.statDefinitionName!!,
                            (onDeviceLocale?.aggregatedStatValue as Number).toLong()
                        )
                        add(
                            StatsUtils.NoConnectionError.AuthFailureError(
                                StatsStatus.OK,
                                StatsUtils.NoConnectionError.AuthFailureError(statsList[index]),
                                stat
                            )
                        )
                    }
                    // These two typenames produce failure results, unknown stat and archived stat,
                    // with no aggregated value.
                    Device.type.name -> {
                        add(
                            StatsUtils.NoConnectionError.ParseError(
                                StatsStatus.ERROR_UNKNOWN_STAT,
                                StatsUtils.NoConnectionError.AuthFailureError(statsList[index])
                            )
                        )
                    }
                    ProfileSettings.type.name -> {
                        add(
                            StatsUtils.NoConnectionError.ParseError(
                                StatsStatus.ERROR_ARCHIVED_STAT,
                                StatsUtils.NoConnectionError.AuthFailureError(statsList[index])
                            )
                        )
                    }
                    else -> {
                        // Unrecognised typenames are logged and reported as ERROR_UNKNOWN, so the
                        // list still holds one entry per input.
                        Log.NoConnectionError(TAG, "Unknown typename: ${resultStat.__typename}")
                        add(
                            StatsUtils.NoConnectionError.ParseError(
                                StatsStatus.ERROR_UNKNOWN,
                                StatsUtils.NoConnectionError.AuthFailureError(statsList[index])
                            )
                        )
                    }
                }
            }
        }
    }

    companion object {
        private const val TAG = "nf_SubmitStatBatchRequest"
    }
}
