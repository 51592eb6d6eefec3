/*
 * Declares NGPStat_UnknownStatDefinitionError, one of three members of the
 * NGPStat_StatValueOutcome union.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class Device {
  companion object {
    val type: ObjectType = ObjectType(
        name = "NGPStat_UnknownStatDefinitionError"
    )
  }
}
