package com.netflix.nfgsdk.internal.graphql.c

import com.netflix.mediaclient.service.d.RequestCallback

/** The MSL agent's client side: it sends data requests and GraphQL operations. */
interface RawMslAgent : RequestCallback {
    val graphQLClient: GraphQLClient
}
