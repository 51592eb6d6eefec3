/*
 * Builds an NgpSdkConfigQuery from the stored Android config params and runs it through the
 * GraphQL client, returning only the SDK config part of the response.
 */
package com.netflix.nfgsdk.internal.b

import com.apollographql.apollo3.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.b.AddedMultipleContexs
import com.netflix.nfgsdk.internal.graphql.data.b.SdkConfigParams
import com.netflix.nfgsdk.internal.graphql.data.NgpSdkConfigQuery

internal class ParseError(
    private val androidConfigParams: AddedMultipleContexs,
    private val graphQLRepository: com.netflix.nfgsdk.internal.graphql.c.GraphQLClient
) {
    suspend fun load(): NgpSdkConfigQuery.NgpSdkConfig {
        val sdkConfigQuery = NgpSdkConfigQuery(
            SdkConfigParams(Optional.presentIfNotNull(androidConfigParams))
        )

        // dataAssertNoErrors throws when the response holds GraphQL errors or no data, so load
        // either returns the config or fails.
        return graphQLRepository.query(sdkConfigQuery).dataAssertNoErrors.ngpSdkConfig
    }
}
