/*
 * Declares NGPStat_StatValueSuccess, one of the three members of the NGPStat_StatValueOutcome
 * union.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class DeepLinkInput {
  companion object {
    val type: ObjectType = ObjectType(
        name = "NGPStat_StatValueSuccess"
    )
  }
}
