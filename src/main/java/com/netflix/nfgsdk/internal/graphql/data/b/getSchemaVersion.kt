package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.UnionType

class getSchemaVersion {
  companion object JSONException {
    val AuthFailureError: UnionType get() = NgpProgressSaveSlotOutcomeType.type
  }
}
