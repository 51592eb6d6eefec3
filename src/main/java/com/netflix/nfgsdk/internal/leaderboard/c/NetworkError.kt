/*
 * Fetches the current player's entry on one named leaderboard over GraphQL and maps it to a
 * LeaderboardEntryResult. fetchEntry runs LeaderboardCurrentPlayerEntryQuery through the userAgent
 * client, unwraps the data and passes ngpLeaderboard to parseEntry. parseEntry dispatches twice on
 * __typename strings compared with enum constant names: first on the leaderboard's typename, then
 * on currentPlayerEntry's typename. Any unmatched typename at either level falls through to
 * ERROR_UNKNOWN.
 */
package com.netflix.nfgsdk.internal.leaderboard.c

import com.apollographql.apollo3.exception.ApolloException
import com.netflix.android.api.leaderboard.LeaderboardStatus
import com.netflix.android.api.leaderboard.Leaderboards
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardCurrentPlayerEntryQuery
import com.netflix.nfgsdk.internal.graphql.data.b.NgpLeaderboardLeaderboardNotFoundErrorType
import com.netflix.nfgsdk.internal.graphql.data.b.NgpLeaderboardEntryType
import com.netflix.nfgsdk.internal.graphql.data.b.LeaderboardTypeAlias
import com.netflix.nfgsdk.internal.graphql.data.b.LeaderboardEntryNotFoundErrorTypeAlias
import com.netflix.nfgsdk.internal.leaderboard.a.LeaderboardEntryImpl

class NetworkError(
    private val leaderboardName: String,
    private val userAgent: UserAgent
) {
    /**
     * Log tag passed to every Log.NoConnectionError call in this class.
     */
    private val tag = "nf_leaderboard_RequestCurrentPlayerEntry"

    suspend fun fetchEntry(): Leaderboards.LeaderboardEntryResult {
        val query = LeaderboardCurrentPlayerEntryQuery(leaderboardName)
        // An ApolloException from the query, or from dataAssertNoErrors, which throws when the
        // response has errors or no data, is raised here and so bypasses parseEntry's catch.
        val response = userAgent.NoConnectionError().query(query)
        val data = response.dataAssertNoErrors
        return parseEntry(data.ngpLeaderboard)
    }

    private fun parseEntry(
        entry: LeaderboardCurrentPlayerEntryQuery.NgpLeaderboard?
    ): Leaderboards.LeaderboardEntryResult {
        try {
            // A null entry gives a null typename, which matches neither branch.
            when (entry?.__typename) {
                LeaderboardTypeAlias.AuthFailureError.AuthFailureError.name -> {
                    // The branch matched a non-null name, so entry is non-null here; error holds
                    // the onNGPLeaderboard fragment, which may still be null.
                    val error = entry?.onNGPLeaderboard
                    val entryData = error?.currentPlayerEntry?.leaderboardEntry
                    // If the fragment or currentPlayerEntry is null, typeName is null, the inner
                    // else branch passes it to the log, and the method returns ERROR_UNKNOWN.
                    val typeName = error?.currentPlayerEntry?.__typename
                    when (typeName) {
                        NgpLeaderboardEntryType.JSONException.NoConnectionError.name -> {
                            return if (entryData != null) {
                                // The player id is read without null checks, while the handle
                                // may be null at any level and passes through as null.
                                Leaderboards.LeaderboardEntryResult(
                                    LeaderboardEntryImpl(
                                        entryData.position,
                                        entryData.rank,
                                        LeaderboardUtils.toLongValue(entryData.statValue),
                                        entryData.player.publicUser.id,
                                        entryData.player.publicUser.publicIdentity?.handle?.fullHandle
                                    ),
                                    LeaderboardStatus.OK
                                )
                            } else {
                                // A matching entry typename with no leaderboardEntry counts as an
                                // unknown error, not as a missing entry.
                                Leaderboards.LeaderboardEntryResult(
                                    null,
                                    LeaderboardStatus.ERROR_UNKNOWN
                                )
                            }
                        }

                        // Only this inner typename gives ERROR_ENTRY_NOT_FOUND; the outer branch
                        // below handles a typename for the leaderboard itself.
                        LeaderboardEntryNotFoundErrorTypeAlias.JSONException.AuthFailureError.name ->
                            return Leaderboards.LeaderboardEntryResult(
                                null,
                                LeaderboardStatus.ERROR_ENTRY_NOT_FOUND
                            )

                        else -> Log.NoConnectionError(tag, "Unknown typename: $typeName")
                    }
                }

                NgpLeaderboardLeaderboardNotFoundErrorType.JSONException.JSONException.name ->
                    return Leaderboards.LeaderboardEntryResult(
                        null,
                        LeaderboardStatus.ERROR_UNKNOWN_LEADERBOARD
                    )

                else -> Log.NoConnectionError(
                    this.tag,
                    "Unknown typename: ${entry?.__typename}"
                )
            }
        } catch (ex: ApolloException) {
            Log.NoConnectionError(tag, "ApolloException ${ex.localizedMessage}")
            return Leaderboards.LeaderboardEntryResult(
                null,
                LeaderboardStatus.ERROR_INTERNAL
            )
        }
        // Reached after either else branch, so unknown outer and unknown inner typenames both end
        // here.
        return Leaderboards.LeaderboardEntryResult(
            null,
            LeaderboardStatus.ERROR_UNKNOWN
        )
    }
}
