/*
 * Groups an enabled flag, an Apollo HTTP engine, a server URL and an optional coroutine
 * dispatcher.
 */
package com.netflix.nfgsdk.internal.graphql.c.a

import com.apollographql.apollo3.network.http.HttpEngine
import kotlinx.coroutines.CoroutineDispatcher

interface NetworkConfig {
    val isEnabled: Boolean
    val httpEngine: HttpEngine
    val serverUrl: String
    val dispatcher: CoroutineDispatcher?
}
