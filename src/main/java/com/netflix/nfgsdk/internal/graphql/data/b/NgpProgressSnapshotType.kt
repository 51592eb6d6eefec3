/*
 * Declares the NGPProgress_Snapshot GraphQL object type descriptor with no interfaces listed.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class NgpProgressSnapshotType {
  companion object {
    val type: ObjectType = ObjectType("NGPProgress_Snapshot")
  }
}
