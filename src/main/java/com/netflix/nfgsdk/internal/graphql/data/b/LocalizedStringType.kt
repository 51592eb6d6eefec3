/*
 * Declares the GraphQL interface type LocalizedString as a stored Apollo InterfaceType descriptor.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.InterfaceType

class LocalizedStringType {
  companion object ParseError {
    val JSONException: InterfaceType = InterfaceType("LocalizedString")
  }
}
