/*
 * Declares the NGPProgress_SizeLimitExceededError object type, listed as implementing
 * ErrorType.ParseError.JSONException. It is also a member of the save-slot outcome union.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class NgpProgressSizeLimitExceededErrorType {
  companion object {
    val type: ObjectType = ObjectType("NGPProgress_SizeLimitExceededError",
        implements = listOf(ErrorType.ParseError.JSONException))
  }
}
