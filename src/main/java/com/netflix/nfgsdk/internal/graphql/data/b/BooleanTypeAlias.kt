/*
 * Forwards to BooleanType.type as a custom scalar, read afresh on each access.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.CustomScalarType

class BooleanTypeAlias {
  companion object NoConnectionError {
    val AuthFailureError: CustomScalarType get() = BooleanType.type
  }
}
