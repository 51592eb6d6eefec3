package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class cancelSession {
  companion object NoConnectionError {
    val NetworkError: ObjectType = ObjectType("NGPAccessOutcome")
  }
}
