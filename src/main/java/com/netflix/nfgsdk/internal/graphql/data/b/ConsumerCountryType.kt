/*
 * Holds the Apollo schema descriptor for the GraphQL object ConsumerCountry, which is declared to
 * implement MobileConnection.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

public class ConsumerCountryType {
  public companion object {
    public val type: ObjectType = ObjectType(
      name = "ConsumerCountry",
      implements = listOf(MobileConnection.type),
    )
  }
}
