/*
 * Declares the GraphQL object type PageInfo as a shared ObjectType constant.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class Esn {
  companion object {
    val type: ObjectType = ObjectType(
        name = "PageInfo"
    )
  }
}
