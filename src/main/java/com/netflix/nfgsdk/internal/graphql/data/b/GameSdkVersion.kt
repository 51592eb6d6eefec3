/*
 * Holds the Apollo descriptor for the GraphQL object type UPIConfiguration.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class GameSdkVersion {
  companion object {
    public val type: ObjectType = ObjectType("UPIConfiguration")
  }
}
