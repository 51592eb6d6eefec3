/*
 * Declares the GraphQL object type SSOTokenRenewed as a shared ObjectType constant.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class EngagementState {
  companion object {
    val type: ObjectType = ObjectType(
        name = "SSOTokenRenewed"
    )
  }
}
