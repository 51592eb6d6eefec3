/*
 * NetworkError returns NgpProgressSnapshotType.type through a getter and holds no value of its
 * own.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class NgpProgressSnapshotTypeAlias {
  companion object NetworkError {
    val NetworkError: ObjectType get() = NgpProgressSnapshotType.type
  }
}
