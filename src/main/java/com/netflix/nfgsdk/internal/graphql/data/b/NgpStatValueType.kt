/*
 * Declares the custom scalar NGPStat_Value, whose values map to the Kotlin type kotlin.Any.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.CustomScalarType

class NgpStatValueType {
  companion object AuthFailureError {
    val NoConnectionError: CustomScalarType = CustomScalarType("NGPStat_Value", "kotlin.Any")
  }
}
