/*
 * Turns leaderboard GraphQL responses into LeaderboardEntriesResponse values that carry a
 * LeaderboardStatus and, on success, a page of entries. resultFor and resultForRequest both go
 * through tryResolve, which catches ApolloException, and then through resolve, which checks the
 * leaderboard typename before it runs the caller's lambda. The lambdas build the page with
 * buildResult and mapEntries. statusOf separately maps a throwable to a status, and the companion
 * holds no state besides the log tag.
 */
package com.netflix.nfgsdk.internal.leaderboard.c

import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.android.api.leaderboard.LeaderboardEntry
import com.netflix.android.api.leaderboard.LeaderboardStatus
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardPlayerCenteredEntriesQuery
import com.netflix.nfgsdk.internal.graphql.data.b.NgpLeaderboardLeaderboardNotFoundErrorType
import com.netflix.nfgsdk.internal.graphql.data.b.NgpLeaderboardEntryType
import com.netflix.nfgsdk.internal.graphql.data.b.LeaderboardEntriesConnectionType
import com.netflix.nfgsdk.internal.graphql.data.b.LeaderboardTypeAlias
import com.netflix.nfgsdk.internal.graphql.data.b.LeaderboardEntryNotFoundErrorTypeAlias
import com.netflix.nfgsdk.internal.graphql.data.fragment.PageInfo
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntries

class LeaderboardUtils {
    companion object {
        private val TAG = "nf_leaderboard_utils"

        /**
         * Logs the message, then returns ERROR_NETWORK for an ApolloNetworkException and
         * ERROR_INTERNAL for any other throwable, including other ApolloException subclasses.
         */
        fun statusOf(exception: Throwable): LeaderboardStatus {
            Log.NoConnectionError(TAG, "ApolloException ${exception.localizedMessage}")
            return when (exception) {
                is ApolloNetworkException -> LeaderboardStatus.ERROR_NETWORK
                else -> LeaderboardStatus.ERROR_INTERNAL
            }
        }

        /**
         * Only the first argument is read and extra ones are ignored. An empty call throws
         * NoSuchElementException from first(), a non-Number throws, and a Double 7.9 becomes 7.
         */
        fun toLongValue(vararg any: Any): Long {
            val number: Any = any.first()

            if (number !is Number) {
                throw Exception("not a number")
            }

            return number.toLong()
        }

        /**
         * The lambda ignores the leaderboard object and builds the page straight from the entries,
         * so null entries under a matching typename still give OK with an empty page.
         */
        fun resultFor(typeName: String?, type: LeaderboardEntries?) = tryResolve (typeName) {
            buildResult(type)
        }

        fun resultForRequest(typeName: String?, type: LeaderboardPlayerCenteredEntriesQuery.PlayerCentricEntries?) = tryResolve(typeName) {
            // A null type makes entryTypeName null, which falls to the else branch and yields
            // ERROR_UNKNOWN.
            when (val entryTypeName = type?.__typename) {
                // The non-null assertion holds because a matched typename means type was non-null.
                LeaderboardEntriesConnectionType.JSONException.ParseError.name -> buildResult(type!!.leaderboardEntries)
                LeaderboardEntryNotFoundErrorTypeAlias.JSONException.AuthFailureError.name -> com.netflix.nfgsdk.internal.leaderboard.a.LeaderboardEntriesResponse(
                        LeaderboardStatus.ERROR_ENTRY_NOT_FOUND)
                else -> {
                    Log.NoConnectionError(TAG, "Unknown typename: $entryTypeName");
                    com.netflix.nfgsdk.internal.leaderboard.a.LeaderboardEntriesResponse(LeaderboardStatus.ERROR_UNKNOWN)
                }
            }
        }

        /**
         * Only ApolloException is caught and mapped to ERROR_INTERNAL; other exceptions, such as
         * those thrown by toLongValue, reach the caller.
         */
        private fun tryResolve(typeName: String?, typeNameCheck: () -> com.netflix.nfgsdk.internal.leaderboard.a.LeaderboardEntriesResponse) : com.netflix.nfgsdk.internal.leaderboard.a.LeaderboardEntriesResponse {
            try {
                val result = resolve(typeName, typeNameCheck)
                Log.NetworkError(TAG, "result $result")
                return result
            } catch (exception: ApolloException) {
                Log.NoConnectionError(TAG, "ApolloException ${exception.localizedMessage}")
                return com.netflix.nfgsdk.internal.leaderboard.a.LeaderboardEntriesResponse(LeaderboardStatus.ERROR_INTERNAL)
            }
        }

        // Dispatches on the GraphQL __typename of the returned leaderboard
        private fun resolve(typeName: String?, typeNameCheck: () -> com.netflix.nfgsdk.internal.leaderboard.a.LeaderboardEntriesResponse) : com.netflix.nfgsdk.internal.leaderboard.a.LeaderboardEntriesResponse {
            // A null typeName reaches else and gives ERROR_UNKNOWN; typeNameCheck runs only for
            // the leaderboard typename, so entry parsing never starts in the not-found or unknown
            // cases.
            return when (typeName) {
                LeaderboardTypeAlias.AuthFailureError.AuthFailureError.name -> { typeNameCheck() }
                NgpLeaderboardLeaderboardNotFoundErrorType.JSONException.JSONException.name -> {
                    com.netflix.nfgsdk.internal.leaderboard.a.LeaderboardEntriesResponse(
                            LeaderboardStatus.ERROR_UNKNOWN_LEADERBOARD)
                }
                else -> {
                    Log.NoConnectionError(TAG, "Unknown typename: $typeName");
                    com.netflix.nfgsdk.internal.leaderboard.a.LeaderboardEntriesResponse(LeaderboardStatus.ERROR_UNKNOWN)
                }
            }
        }

        private fun buildResult(type: LeaderboardEntries?): com.netflix.nfgsdk.internal.leaderboard.a.LeaderboardEntriesResponse {
            // Missing entries or page info leave both cursors null and both paging flags false,
            // while the status is still OK.
            val resourceInfo: PageInfo? = type?.pageInfo?.pageInfo

            return com.netflix.nfgsdk.internal.leaderboard.a.LeaderboardEntriesResponse(
                    LeaderboardStatus.OK,
                    com.netflix.nfgsdk.internal.leaderboard.a.LeaderboardPageImpl(
                            resourceInfo?.startCursor,
                            resourceInfo?.endCursor,
                            resourceInfo?.hasNextPage
                                    ?: false,
                            resourceInfo?.hasPreviousPage
                                    ?: false,
                            mapEntries(type?.edges)))
        }

        private fun mapEntries(entries: List<LeaderboardEntries.Edge>?): List<LeaderboardEntry> {
            if (entries == null) {
                return emptyList()
            }
            val result = mutableListOf<LeaderboardEntry>()
            for (item in entries) {
                // Edges whose node has another typename are skipped, so the result can be shorter
                // than the edge list but keeps its order.
                if (item.node.__typename == NgpLeaderboardEntryType.JSONException.NoConnectionError.name) {
                    val entry = item.node.leaderboardEntry
                    result.add(
                            com.netflix.nfgsdk.internal.leaderboard.a.LeaderboardEntryImpl(
                                    entry.position,
                                    entry.rank,
                                    toLongValue(entry.statValue),
                                    entry.player.publicUser.id,
                                    entry.player.publicUser.publicIdentity?.handle?.fullHandle
                            )
                    )
                }
            }
            return result
        }
    }
}
