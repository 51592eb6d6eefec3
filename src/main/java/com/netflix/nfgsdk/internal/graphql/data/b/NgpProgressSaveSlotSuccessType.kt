/*
 * Holds the ObjectType named NGPProgress_SaveSlotSuccess in field NetworkError, initialized once
 * with the companion.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class NgpProgressSaveSlotSuccessType {
  companion object JSONException {
    val NetworkError: ObjectType = ObjectType("NGPProgress_SaveSlotSuccess")
  }
}
