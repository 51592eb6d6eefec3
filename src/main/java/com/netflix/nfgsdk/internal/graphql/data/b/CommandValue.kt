package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class CommandValue {
  companion object {
    /**
     * Implements eventAdded's type, so it shares that interface's selected fields.
     */
    val type: ObjectType = ObjectType(
        name = "NGPProgress_SlotLimitExceededError",
        implements = listOf(
        eventAdded.JSONException

        )
    )
  }
}
