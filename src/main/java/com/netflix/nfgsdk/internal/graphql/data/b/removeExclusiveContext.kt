package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.UnionType

class removeExclusiveContext {
  companion object NoConnectionError {
    val AuthFailureError: UnionType get() = LoginOutcomeType.type
  }
}
