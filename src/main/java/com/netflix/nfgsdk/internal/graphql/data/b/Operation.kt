package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class Operation {
  companion object {
    /**
     * Handle-unavailable error that implements both ErrorType's and RemovedContext's interfaces.
     */
    public val type: ObjectType = ObjectType("UPIHandleUnavailableError",
        implements = listOf(ErrorType.JSONException, RemovedContext.type))
  }
}
