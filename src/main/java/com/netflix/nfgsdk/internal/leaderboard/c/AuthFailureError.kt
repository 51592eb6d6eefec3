/*
 * Fetches summary info for one named leaderboard over GraphQL and turns it into a
 * LeaderboardInfoResult. fetchLeaderboardInfo builds LeaderboardInfoQuery from the constructor's
 * name, runs it through the userAgent client, unwraps the data and hands ngpLeaderboard to
 * parseInfoResult. parseInfoResult chooses a status by comparing __typename with enum constant
 * names, and only one path yields a non-null info.
 */
package com.netflix.nfgsdk.internal.leaderboard.c

import com.apollographql.apollo3.exception.ApolloException
import com.netflix.android.api.leaderboard.LeaderboardStatus
import com.netflix.android.api.leaderboard.Leaderboards
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardInfoQuery
import com.netflix.nfgsdk.internal.graphql.data.b.NgpLeaderboardLeaderboardNotFoundErrorType
import com.netflix.nfgsdk.internal.graphql.data.b.LeaderboardTypeAlias
import com.netflix.nfgsdk.internal.leaderboard.a.LeaderboardInfoImpl

class AuthFailureError(
    private val leaderboardName: String,
    private val userAgent: UserAgent
) {
    private val tag = "nf_leaderboard_RequestLeaderboardInfo"

    /**
     * dataAssertNoErrors throws ApolloException when the response carries errors or no data; that
     * happens here, outside parseInfoResult's try, so it reaches the caller instead of becoming
     * ERROR_INTERNAL.
     */
    suspend fun fetchLeaderboardInfo(): Leaderboards.LeaderboardInfoResult {
        val query = LeaderboardInfoQuery(leaderboardName)
        val response = userAgent.NoConnectionError().query(query)
        val data = response.dataAssertNoErrors
        return parseInfoResult(data.ngpLeaderboard)
    }

    private fun parseInfoResult(
        result: LeaderboardInfoQuery.NgpLeaderboard?
    ): Leaderboards.LeaderboardInfoResult {
        // A null result leaves typename null, which matches no branch and ends in ERROR_UNKNOWN.
        val typename = result?.__typename
        val leaderboard = result?.onNGPLeaderboard
        val totalCount = leaderboard?.totalPlayerEntries
        try {
            when (typename) {
                LeaderboardTypeAlias.AuthFailureError.AuthFailureError.name ->
                    return if (totalCount == null) {
                        Leaderboards.LeaderboardInfoResult(
                            null,
                            LeaderboardStatus.ERROR_UNKNOWN
                        )
                    } else {
                        // totalCount is non-null only when leaderboard is non-null, so the !!
                        // below cannot fail; for example, totalPlayerEntries 42 gives an info with
                        // count 42 and status OK.
                        val info = LeaderboardInfoImpl(
                            leaderboard!!.name,
                            totalCount
                        )
                        Leaderboards.LeaderboardInfoResult(info, LeaderboardStatus.OK)
                    }

                NgpLeaderboardLeaderboardNotFoundErrorType.JSONException.JSONException.name ->
                    return Leaderboards.LeaderboardInfoResult(
                        null,
                        LeaderboardStatus.ERROR_UNKNOWN_LEADERBOARD
                    )

                else -> Log.NoConnectionError(
                    this.tag,
                    "Unknown typename: $typename"
                )
            }
        } catch (ex: ApolloException) {
            Log.NoConnectionError(tag, "ApolloException ${ex.localizedMessage}")
            return Leaderboards.LeaderboardInfoResult(
                null,
                LeaderboardStatus.ERROR_INTERNAL
            )
        }
        // Reached only after the else branch, when typename matches neither known name.
        return Leaderboards.LeaderboardInfoResult(
            null,
            LeaderboardStatus.ERROR_UNKNOWN
        )
    }
}
