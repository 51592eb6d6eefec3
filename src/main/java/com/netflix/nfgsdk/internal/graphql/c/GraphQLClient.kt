package com.netflix.nfgsdk.internal.graphql.c

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Query
import com.netflix.mediaclient.c.e.c.b.ParseError

interface GraphQLClient {
    suspend fun <Q : Query.Data> query(query: Query<Q>): ApolloResponse<Q>

    /**
     * By default a mutation is sent at NORMAL priority, for no particular profile and without asking for user tokens.
     */
    suspend fun <M : Mutation.Data> mutate(
        mutation: Mutation<M>,
        priority: ParseError? = ParseError.NORMAL,
        profileGuid: String? = null,
        requestUserTokens: Boolean = false,
    ): ApolloResponse<M>
}
