/*
 * Declares the UPIHandle GraphQL object type descriptor, which implements no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class UpiHandleType {
  companion object {
    val type: ObjectType = ObjectType("UPIHandle")
  }
}
