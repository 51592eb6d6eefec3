/*
 * Declares the NGPLimitsExceededError GraphQL object type descriptor with no interfaces listed.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class NgpLimitsExceededErrorType {
  companion object {
    val type: ObjectType = ObjectType("NGPLimitsExceededError")
  }
}
