/*
 * Describes union NGPSSOLoginOutcome, combining LoggingSource's success object and Exclusive's
 * failure object.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.UnionType

class InputKind {
  companion object {
    public val type: UnionType = UnionType("NGPSSOLoginOutcome", LoggingSource.type,
        Exclusive.type)
  }
}
