/*
 * Stores the ObjectType named NGPAccessOutcome, created once when the companion initializes.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class NgpAccessOutcomeType {
  companion object NoConnectionError {
    val NetworkError: ObjectType = ObjectType("NGPAccessOutcome")
  }
}
