/*
 * AuthFailureError exposes NgpProfileSwitchSuccessType.type through a computed getter on companion
 * NoConnectionError.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class NgpProfileSwitchSuccessTypeAlias {
  companion object NoConnectionError {
    val AuthFailureError: ObjectType get() = NgpProfileSwitchSuccessType.type
  }
}
