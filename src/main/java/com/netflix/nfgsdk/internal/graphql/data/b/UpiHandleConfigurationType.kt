/*
 * Holds the Apollo schema descriptor for the GraphQL object UPIHandleConfiguration, which is
 * declared to implement MobileConnection.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

public class UpiHandleConfigurationType {
  public companion object {
    public val type: ObjectType = ObjectType(
      name = "UPIHandleConfiguration",
      implements = listOf(MobileConnection.type),
    )
  }
}
