/*
 * AuthFailureError forwards to LeaderboardType.type, and the companion and the property share that
 * name.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class LeaderboardTypeAlias {
  companion object AuthFailureError {
    val AuthFailureError: ObjectType get() = LeaderboardType.type
  }
}
