package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class handleExclusiveSession {
  companion object JSONException {
    val AuthFailureError: ObjectType get() = NgpAndroidSdkConfigType.type
  }
}
