/*
 * Holds the Apollo descriptor for the GraphQL object type PushDeviceInfoOutput.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class OsVersion {
  companion object {
    public val type: ObjectType = ObjectType("PushDeviceInfoOutput")
  }
}
