/*
 * Declares the NGPPlayer object type, listed as implementing the type MobileConnection.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class NgpPlayerType {
  companion object {
    val type: ObjectType = ObjectType("NGPPlayer", implements = listOf(MobileConnection.type))
  }
}
