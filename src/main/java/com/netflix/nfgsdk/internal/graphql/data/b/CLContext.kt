/*
 * Defines NGPStat_StatValueNotFoundError as an ObjectType, a member of the
 * NGPStat_StatValueOutcome union.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class CLContext {
  companion object {
    val type: ObjectType = ObjectType(
        name = "NGPStat_StatValueNotFoundError"
    )
  }
}
