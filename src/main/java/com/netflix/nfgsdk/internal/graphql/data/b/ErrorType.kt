/*
 * Defines the GraphQL interface Error, which UpiHandleModerationErrorType lists among its
 * interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.InterfaceType

class ErrorType {
  companion object ParseError {
    val JSONException: InterfaceType = InterfaceType("Error")
  }
}
