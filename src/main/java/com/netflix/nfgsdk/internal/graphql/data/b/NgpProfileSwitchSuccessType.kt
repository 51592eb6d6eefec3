/*
 * Declares the NGPProfileSwitchSuccess GraphQL object type descriptor, with no implemented
 * interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class NgpProfileSwitchSuccessType {
  companion object {
    val type: ObjectType = ObjectType("NGPProfileSwitchSuccess")
  }
}
