package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class Data {
  companion object {
    /**
     * Implements ErrorType's type, so interface-level selections apply to this error.
     */
    val type: ObjectType = ObjectType(
        name = "NGPProgress_SnapshotChecksumError",
        implements = listOf(
        ErrorType.JSONException

        )
    )
  }
}
