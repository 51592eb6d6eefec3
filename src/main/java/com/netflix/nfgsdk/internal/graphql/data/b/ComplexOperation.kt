/*
 * Defines the UPIConfigurationOutcome union, whose possible types are the object types held by
 * GameSdkVersion and FeatureUnavailableType.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.UnionType

class ComplexOperation {
  companion object {
    val type: UnionType = UnionType(
        "UPIConfigurationOutcome",
        GameSdkVersion.type,
        FeatureUnavailableType.type
    )
  }
}
