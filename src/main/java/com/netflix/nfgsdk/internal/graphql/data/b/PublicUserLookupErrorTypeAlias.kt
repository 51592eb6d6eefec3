/*
 * JSONException returns PublicUserLookupErrorType.type as an ObjectType, through a getter on
 * companion NoConnectionError.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class PublicUserLookupErrorTypeAlias {
  companion object NoConnectionError {
    val JSONException: ObjectType get() = PublicUserLookupErrorType.type
  }
}
