/*
 * Defines the NGPStat_StatValueOutcome union, so a result's __typename must be one of these three
 * object types.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.UnionType

class DeepLinkSharedContext {
  companion object {
    val type: UnionType = UnionType(
        "NGPStat_StatValueOutcome",
        DeepLinkInput.type,
        Device.type,
        CLContext.type
    )
  }
}
