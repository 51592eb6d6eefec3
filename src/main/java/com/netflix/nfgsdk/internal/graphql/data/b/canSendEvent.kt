/*
 * Declares the GraphQL String scalar as a CustomScalarType that maps to kotlin.String.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.CustomScalarType

class canSendEvent {
  companion object NetworkError {
    val NoConnectionError: CustomScalarType = CustomScalarType("String", "kotlin.String")
  }
}
