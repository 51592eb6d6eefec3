/*
 * NetworkError forwards to NgpProgressSizeLimitExceededErrorType.type, and the companion and the
 * getter share that name.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class NgpProgressSizeLimitExceededErrorTypeAlias {
  companion object NetworkError {
    val NetworkError: ObjectType get() = NgpProgressSizeLimitExceededErrorType.type
  }
}
