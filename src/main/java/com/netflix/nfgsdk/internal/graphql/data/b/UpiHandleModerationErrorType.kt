/*
 * Declares the object UPIHandleModerationError, which implements both the Error interface from
 * ErrorType and RemovedContext.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class UpiHandleModerationErrorType {
  companion object {
    val type: ObjectType = ObjectType("UPIHandleModerationError", implements = listOf(ErrorType.JSONException, RemovedContext.type))
  }
}
