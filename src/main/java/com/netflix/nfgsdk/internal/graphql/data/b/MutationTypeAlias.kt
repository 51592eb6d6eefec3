/*
 * ParseError forwards to MutationType.type through a getter and stores nothing itself.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class MutationTypeAlias {
  companion object AuthFailureError {
    val ParseError: ObjectType get() = MutationType.type
  }
}
