/*
 * Describes the GraphQL object type UPIHandleUnavailable for Apollo, implementing the interface
 * descriptor from ErrorType.ParseError.JSONException.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

public class ReverseDelta {
  public companion object {
    public val type: ObjectType = ObjectType("UPIHandleUnavailable",
        implements = listOf(ErrorType.ParseError.JSONException))
  }
}
