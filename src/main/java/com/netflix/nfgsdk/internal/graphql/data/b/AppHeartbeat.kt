/*
 * Exposes the object type UPISetHandleSuccess, a member of the UPISetHandleOutcome union in Event.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class AppHeartbeat {
  companion object {
    val type: ObjectType = ObjectType(
        name = "UPISetHandleSuccess"
    )
  }
}
