/*
 * Holds the Apollo descriptor for the GraphQL object type NGPSdkConfig.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class MaturityLevel {
  companion object {
    public val type: ObjectType = ObjectType("NGPSdkConfig")
  }
}
