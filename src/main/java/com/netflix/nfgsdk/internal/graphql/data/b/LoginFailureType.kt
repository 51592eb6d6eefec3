/*
 * Holds the Apollo schema descriptor for the GraphQL object type LoginFailure.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

public class LoginFailureType {
  public companion object {
    public val type: ObjectType = ObjectType(
      name = "LoginFailure"
    )
  }
}
