/*
 * ParseError forwards to DateTimeType.type, a custom scalar descriptor, with no backing field.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.CustomScalarType

class DateTimeTypeAlias {
  companion object JSONException {
    val ParseError: CustomScalarType get() = DateTimeType.type
  }
}
