/*
 * NetworkError forwards to NgpPlayerType.type, an ObjectType, and reads it on each access.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class NgpPlayerTypeAlias {
  companion object NoConnectionError {
    val NetworkError: ObjectType get() = NgpPlayerType.type
  }
}
