/*
 * Describes the GraphQL union NGPLimitsResult, whose two members are the NgpLimitsType and
 * NgpLimitsExceededErrorType descriptors.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.UnionType

class `NetflixAppPlatform$NetflixAppPlatformImpl` {
  companion object {
    public val type: UnionType = UnionType("NGPLimitsResult", NgpLimitsType.type,
        NgpLimitsExceededErrorType.type)
  }
}
