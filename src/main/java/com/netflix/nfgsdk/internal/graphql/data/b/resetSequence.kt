package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.UnionType

class resetSequence {
  companion object NetworkError {
    val ParseError: UnionType get() = ProgressDeleteSlotOutcomeType.type
  }
}
