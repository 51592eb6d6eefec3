package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.UnionType

class UpiHandleAvailabilityOutcomeType {
  companion object {
    /**
     * What upiHandleAvailability answers: the handle is free, or taken (the error with its alert).
     */
    val type: UnionType = UnionType(
        "UPIHandleAvailabilityOutcome",
        CompactConsolidatedLoggingEnvelope.type,
        Operation.type
    )
  }
}
