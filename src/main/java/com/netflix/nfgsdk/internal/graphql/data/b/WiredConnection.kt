/*
 * Stores the ObjectType named RegisterPushConsentResult, created once with companion NetworkError.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class WiredConnection {
  companion object NetworkError {
    val AuthFailureError: ObjectType = ObjectType("RegisterPushConsentResult")
  }
}
