/*
 * Holds the AccessToken object type, built once with no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class AccessTokenType {
  companion object ParseError {
    val JSONException: ObjectType = ObjectType("AccessToken")
  }
}
