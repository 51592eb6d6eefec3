/*
 * Describes the GraphQL object type Profile for Apollo, recording that it implements
 * MobileConnection.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

public class ScreenResolution {
  public companion object {
    public val type: ObjectType = ObjectType("Profile",
        implements = listOf(MobileConnection.type))
  }
}
