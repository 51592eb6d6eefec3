/*
 * AuthFailureError returns NgpProgressSaveSlotOutcomeType.type, a UnionType, read from that class
 * on each access.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.UnionType

class NgpProgressSaveSlotOutcomeTypeAlias {
  companion object JSONException {
    val AuthFailureError: UnionType get() = NgpProgressSaveSlotOutcomeType.type
  }
}
