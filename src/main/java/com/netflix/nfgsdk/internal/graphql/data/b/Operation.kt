package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class Operation {
  companion object {
    /**
     * Handle-unavailable error that implements both eventAdded's and RemovedContext's interfaces.
     */
    public val type: ObjectType = ObjectType("UPIHandleUnavailableError",
        implements = listOf(eventAdded.JSONException, RemovedContext.type))
  }
}
