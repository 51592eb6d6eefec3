/*
 * Holds the Apollo schema descriptor for the GraphQL object type named Mutation.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

public class MutationType {
  public companion object {
    public val type: ObjectType = ObjectType(
      name = "Mutation"
    )
  }
}
