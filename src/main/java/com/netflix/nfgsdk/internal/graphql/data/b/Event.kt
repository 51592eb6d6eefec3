/*
 * Defines the UPISetHandleOutcome union over four object types, including UPISetHandleSuccess from
 * AppHeartbeat and UPIHandleValidationError from DebugEvent.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.UnionType

class Event {
  companion object {
    val type: UnionType = UnionType(
        "UPISetHandleOutcome",
        AppHeartbeat.type,
        UpiHandleModerationErrorType.type,
        Operation.type,
        DebugEvent.type
    )
  }
}
