/*
 * Declares UPIHandleValidationError as an ObjectType implementing both ErrorType.JSONException and
 * RemovedContext.type, and listed in Event's UPISetHandleOutcome union.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class DebugEvent {
  companion object {
    val type: ObjectType = ObjectType(
        name = "UPIHandleValidationError",
        implements = listOf(
        ErrorType.JSONException,
        RemovedContext.type
        )
    )
  }
}
