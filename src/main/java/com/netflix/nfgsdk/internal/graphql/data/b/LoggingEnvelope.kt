package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.UnionType

class LoggingEnvelope {
  companion object {
    /**
     * UPI handle configuration outcome: a union of the toJsonArray and FeatureConfigurationUnavailableType types.
     */
    public val type: UnionType = UnionType("UPIHandleConfigurationOutcome",
        UpiHandleConfigurationType.type, FeatureConfigurationUnavailableType.type)
  }
}
