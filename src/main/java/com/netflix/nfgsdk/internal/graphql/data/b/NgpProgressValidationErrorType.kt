/*
 * Stores the ObjectType named NGPProgress_ValidationError, declared with no interfaces and created
 * with the companion.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class NgpProgressValidationErrorType {
  companion object AuthFailureError {
    val AuthFailureError: ObjectType = ObjectType("NGPProgress_ValidationError")
  }
}
