/*
 * Declares the NGPLogoutOutcome union, whose two members are NgpLogoutSuccessType.type and
 * NgpLogoutFailureType.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.UnionType

class NgpLogoutOutcomeType {
  companion object {
    val type: UnionType = UnionType("NGPLogoutOutcome", NgpLogoutSuccessType.type,
        NgpLogoutFailureType.type)
  }
}
