/*
 * Holds the Apollo descriptor for the GraphQL object Account, which implements MobileConnection's
 * Node interface.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class AccountType {
  companion object {
    public val type: ObjectType = ObjectType("Account",
        implements = listOf(MobileConnection.type))
  }
}
