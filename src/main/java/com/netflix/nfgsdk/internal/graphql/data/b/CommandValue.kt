package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class CommandValue {
  companion object {
    /**
     * Implements ErrorType's type, so it shares that interface's selected fields.
     */
    val type: ObjectType = ObjectType(
        name = "NGPProgress_SlotLimitExceededError",
        implements = listOf(
        ErrorType.JSONException

        )
    )
  }
}
