/*
 * Declares the NGPAccess object type, listed as implementing the type MobileConnection.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class NgpAccessType {
  companion object {
    val type: ObjectType = ObjectType("NGPAccess", implements = listOf(MobileConnection.type))
  }
}
