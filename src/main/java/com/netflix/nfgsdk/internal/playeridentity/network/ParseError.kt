/*
 * Fetches public identities for a list of user ids with one GraphQL query and turns the reply into
 * a GetPlayerIdentitiesResult. The constructor removes duplicate ids before building the query.
 * getPlayerIdentities sends the query, walks each returned entry by __typename and fills a map
 * keyed by user id with an OK, UNAVAILABLE or NOT_FOUND result. If reading the data throws an
 * ApolloException, the response's first GraphQL error supplies the message, and a size-limit
 * reason in it sets ERROR_LIMIT_EXCEEDED.
 */
package com.netflix.nfgsdk.internal.playeridentity.network

import com.apollographql.apollo3.exception.ApolloException
import com.netflix.android.api.player.NetflixPlayerIdentity
import com.netflix.android.api.player.PlayerIdentity
import com.netflix.android.api.player.PlayerIdentityStatus
import com.netflix.android.api.player.RequestStatus
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.b.JsonSerializer
import com.netflix.nfgsdk.internal.graphql.data.b.NgpPublicUserType
import com.netflix.nfgsdk.internal.graphql.data.b.PublicUserLookupErrorTypeAlias
import com.netflix.nfgsdk.internal.graphql.data.NgpPublicUsersQuery
import com.netflix.nfgsdk.internal.playeridentity.NetworkError

// Request to get a batch of player identities
internal class ParseError(private val userAgent: UserAgent, ids: List<String>) {
    /**
     * distinct keeps the first occurrence of each id in order, so ["a","b","a"] is sent as
     * ["a","b"].
     */
    private val query = NgpPublicUsersQuery(ids.distinct())

    companion object {}

    suspend fun getPlayerIdentities(): NetflixPlayerIdentity.GetPlayerIdentitiesResult {
        // This send sits outside the try, so an ApolloException thrown here reaches the caller
        // instead of becoming an error result.
        val operationResponse = userAgent.NoConnectionError().query(query)
        try {
            // throws if the response contains errors
            val result =
                operationResponse.dataAssertNoErrors.ngpPublicUsers
                    ?: return NetflixPlayerIdentity.GetPlayerIdentitiesResult(
                        null,
                        RequestStatus.ERROR_UNKNOWN,
                        "Empty response from server"
                    )

            // The map is keyed by user id, so if two entries share an id the later one wins; ids
            // the server leaves out get no entry.
            val playerIdentityResultsMap = mutableMapOf<String, NetflixPlayerIdentity.PlayerIdentityResult>()
            for (identity in result) {
                when (identity.__typename) {
                    NgpPublicUserType.NetworkError.ParseError.name -> {
                        val serverIdentity =
                            identity.ngpPublicUser!!
                        // A null anywhere along publicIdentity, handle or fullHandle marks the id
                        // UNAVAILABLE rather than leaving it out.
                        val avatarUrl =
                            serverIdentity.publicIdentity
                                ?.handle
                                ?.fullHandle
                        if (avatarUrl != null) {
                            playerIdentityResultsMap[serverIdentity.id] =
                                NetflixPlayerIdentity.PlayerIdentityResult(
                                    PlayerIdentityStatus.OK, NetworkError(
                                        serverIdentity.id,
                                        avatarUrl
                                    )
                                )
                        } else {
                            playerIdentityResultsMap[serverIdentity.id] =
                                NetflixPlayerIdentity.PlayerIdentityResult(
                                    PlayerIdentityStatus.UNAVAILABLE,
                                    null
                                )
                        }
                    }
                    // Not-found and lookup-error entries are keyed by their own userId field, not
                    // by the id taken from ngpPublicUser.
                    JsonSerializer.type.name -> {
                        val notFoundIdentity =
                            identity.notFound!!
                        playerIdentityResultsMap[notFoundIdentity.userId] =
                            NetflixPlayerIdentity.PlayerIdentityResult(
                                PlayerIdentityStatus.NOT_FOUND,
                                null
                            )
                    }
                    // A lookup error yields UNAVAILABLE, the same status as an identity without a
                    // full handle, so the result alone does not tell the two cases apart.
                    PublicUserLookupErrorTypeAlias.NoConnectionError.JSONException.name -> {
                        val disabledIdentity =
                            identity.lookupError!!
                        playerIdentityResultsMap[disabledIdentity.userId] =
                            NetflixPlayerIdentity.PlayerIdentityResult(
                                PlayerIdentityStatus.UNAVAILABLE,
                                null
                            )
                    }
                    else -> {
                        // An entry with an unrecognised type is passed to Log.NoConnectionError
                        // and left out of the map, so its id gets no result.
                        Log.NoConnectionError(
                            "nf_PublicUsersRequest",
                            "Unknown type ${identity.__typename} returned"
                        )
                    }
                }
            }
            // The status is OK even if the map is empty or some entries were skipped.
            return NetflixPlayerIdentity.GetPlayerIdentitiesResult(
                playerIdentityResultsMap,
                RequestStatus.OK,
                null
            )
        } catch (e: ApolloException) {
            // ERROR_NETWORK and the exception's message are kept when the response carries no
            // errors.
            var errorStatus = RequestStatus.ERROR_NETWORK
            var errorMessage = e.localizedMessage
            // If we get query limit exceeded GraphQL returns an Apollo error - unwrap the reason if it's this particular
            // error
            operationResponse.errors?.let { errors ->
                if (errors.isNotEmpty()) {
                    // Only the first error is examined. Whenever errors exist, its message
                    // replaces the default, but the status changes only when its reason extension
                    // equals INPUT_EXCEEDED_SIZE_LIMIT.
                    if (errors[0].extensions?.get("reason") == "INPUT_EXCEEDED_SIZE_LIMIT") {
                        errorStatus = RequestStatus.ERROR_LIMIT_EXCEEDED
                    }
                    errorMessage = errors[0].message
                }
            }
            return NetflixPlayerIdentity.GetPlayerIdentitiesResult(null, errorStatus, errorMessage)
        }
    }
}
