package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class AppView {
  companion object {
    /**
     * Declared as implementing ErrorType's type, so that interface's selections also match here.
     */
    val type: ObjectType = ObjectType(
        name = "NGPProgress_SlotConflictError",
        implements = listOf(
        ErrorType.JSONException

        )
    )
  }
}
