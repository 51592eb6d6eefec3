/*
 * Runs GraphQL queries and mutations through the Apollo client supplied by netflixApolloClient,
 * sending both as HTTP POST with a priority header. Queries always send the NORMAL priority, while
 * mutations use the caller's priority and can add profile and user-token headers. Each method
 * builds the call with all its headers first, then passes it to runCall, which just runs the given
 * block that executes the call.
 */
package com.netflix.nfgsdk.internal.graphql.impl

import com.apollographql.apollo3.ApolloCall
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.http.HttpMethod
import io.reactivex.Observable

/**
 * The Apollo client is fetched again from netflixApolloClient on every query and mutation, not
 * kept in this class.
 */
class ParseError(
    private val netflixApolloClient: com.netflix.nfgsdk.internal.graphql.impl.d.AuthFailureError,
    @Suppress("UNUSED_PARAMETER") destroyObservable: Observable<Unit>,
) : com.netflix.nfgsdk.internal.graphql.c.GraphQLClient {

    override suspend fun <Q : Query.Data> query(query: Query<Q>): ApolloResponse<Q> {
        // The priority header holds the toString text of the NORMAL constant, so its wire value is
        // whatever that constant prints.
        val apolloCall = netflixApolloClient.getApolloClient()
            .query(query)
            .addHttpHeader(
                "X-Netflix-Internal-Volley-Priority",
                com.netflix.mediaclient.c.e.c.b.ParseError.NORMAL.toString(),
            )
            .httpMethod(HttpMethod.Post)

        return runCall(apolloCall, null) {
            apolloCall.execute()
        }
    }

    /**
     * The priority is nullable, and Kotlin's toString on a null receiver gives the text "null",
     * which is then sent as the header value.
     */
    override suspend fun <M : Mutation.Data> mutate(
        mutation: Mutation<M>,
        priority: com.netflix.mediaclient.c.e.c.b.ParseError?,
        profileGuid: String?,
        requestUserTokens: Boolean,
    ): ApolloResponse<M> {
        val apolloCall = netflixApolloClient.getApolloClient()
            .mutation(mutation)
            .apply {
                // Null and empty GUIDs both skip the header, so only a non-empty GUID is sent.
                if (!profileGuid.isNullOrEmpty()) {
                    addHttpHeader(
                        "X-Netflix-Internal-Profile-Guid",
                        profileGuid,
                    )
                }

                // When false, the header is left out entirely rather than sent as "false".
                if (requestUserTokens) {
                    addHttpHeader(
                        "X-Netflix-Internal-Request-User-Tokens",
                        "true",
                    )
                }
            }
            .addHttpHeader(
                "X-Netflix-Internal-Volley-Priority",
                priority.toString(),
            )
            .httpMethod(HttpMethod.Post)

        return runCall(apolloCall, null) {
            apolloCall.execute()
        }
    }

    /**
     * Returns exactly what the block returns; the call and profileGuid arguments do not change the
     * result, and any exception from execute passes straight through.
     */
    private suspend fun <O : Operation.Data> runCall(
        @Suppress("UNUSED_PARAMETER") call: ApolloCall<O>,
        @Suppress("UNUSED_PARAMETER") profileGuid: String?,
        function: suspend () -> ApolloResponse<O>,
    ): ApolloResponse<O> = function()
}
