/*
 * NoConnectionError returns IntType.type, a custom scalar descriptor, through a computed getter.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.CustomScalarType

class IntTypeAlias {
  companion object AuthFailureError {
    val NoConnectionError: CustomScalarType get() = IntType.type
  }
}
