/*
 * Stores the ObjectType named NGPProgress_DeleteSlotSuccess, built once during companion object
 * initialization.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class NgpProgressDeleteSlotSuccessType {
  companion object AuthFailureError {
    val JSONException: ObjectType = ObjectType("NGPProgress_DeleteSlotSuccess")
  }
}
