/*
 * Holds the Apollo descriptor for the GraphQL object type TestAllocation.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class GameTextLocale {
  companion object {
    public val type: ObjectType = ObjectType("TestAllocation")
  }
}
