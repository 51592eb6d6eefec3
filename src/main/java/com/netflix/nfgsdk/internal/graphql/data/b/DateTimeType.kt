/*
 * Declares the custom scalar DateTime and maps it to kotlin.Any, so fields of this scalar are
 * typed as Any.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.CustomScalarType

public class DateTimeType {
  public companion object {
    public val type: CustomScalarType = CustomScalarType(
      name = "DateTime",
      className = "kotlin.Any"
    )
  }
}
