/*
 * Describes the GraphQL interface type UPIHandleError for Apollo, declared by name alone.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.InterfaceType

public class RemovedContext {
  public companion object {
    public val type: InterfaceType = InterfaceType("UPIHandleError")
  }
}
