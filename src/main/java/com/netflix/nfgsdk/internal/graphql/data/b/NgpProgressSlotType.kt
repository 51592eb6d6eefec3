/*
 * Stores the NGPProgress_Slot ObjectType as field JSONException of companion AuthFailureError.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class NgpProgressSlotType {
  companion object AuthFailureError {
    val JSONException: ObjectType = ObjectType("NGPProgress_Slot")
  }
}
