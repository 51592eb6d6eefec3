/*
 * Holds the Apollo schema descriptor for the GraphQL object NGPPublicUserLookupError, which is
 * declared to implement ErrorType.ParseError.JSONException.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

public class PublicUserLookupErrorType {
  public companion object {
    public val type: ObjectType = ObjectType(
      name = "NGPPublicUserLookupError",
      implements = listOf(ErrorType.ParseError.JSONException),
    )
  }
}
