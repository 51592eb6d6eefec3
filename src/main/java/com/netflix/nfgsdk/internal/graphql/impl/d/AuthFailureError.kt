/*
 * Builds one ApolloClient from a NetworkConfig when the object is constructed, and getApolloClient
 * hands out that same instance afterwards. Requests run on the config's dispatcher, or on
 * Dispatchers.IO when that is null. They go to config.serverUrl through config.httpEngine and use
 * automatic persisted queries only when config.isEnabled is true.
 */
package com.netflix.nfgsdk.internal.graphql.impl.d

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.http.DefaultHttpRequestComposer
import com.apollographql.apollo3.api.http.HttpMethod
import com.apollographql.apollo3.network.http.HttpNetworkTransport
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.ParseError
import com.netflix.nfgsdk.internal.graphql.c.a.NetworkConfig
import java.security.KeyManagementException
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Holds the ApolloClient used for GraphQL requests.
 */
class AuthFailureError @Throws(
    KeyManagementException::class,
    KeyStoreException::class,
    NoSuchAlgorithmException::class,
    NoSuchProviderException::class
) constructor(private val config: NetworkConfig) {
    /**
     * Assigned exactly once in init, by whichever branch of the isEnabled check runs, so no later
     * call can see it unset.
     */
    private val apolloClient: ApolloClient
    private val coroutineContext: CoroutineDispatcher = config.dispatcher ?: Dispatchers.IO

    init {
        Log.NetworkError(logTag, "Building ApolloClient")

        val apolloBuilder = ApolloClient.Builder()
            .requestedDispatcher(coroutineContext)
            .networkTransport(
                HttpNetworkTransport.Builder()
                    .httpRequestComposer(DefaultHttpRequestComposer(config.serverUrl))
                    .httpEngine(config.httpEngine)
                    .build()
            )

        // Enable automatic persisted queries if configured
        if (config.isEnabled) {
            // Both the hash-only request and the retry that carries the full query document are
            // sent as POST, where Apollo's default for the hashed request is GET.
            apolloClient = apolloBuilder.autoPersistedQueries(
                HttpMethod.Post,
                HttpMethod.Post
            ).build()
        } else {
            apolloClient = apolloBuilder.build()
        }
    }

    fun getApolloClient(): ApolloClient {
        return apolloClient
    }

    companion object: ParseError("NetflixApolloClient")
}
