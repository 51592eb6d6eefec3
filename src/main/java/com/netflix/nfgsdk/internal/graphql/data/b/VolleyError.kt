package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class VolleyError {
  companion object NetworkError {
    val AuthFailureError: ObjectType = ObjectType("DirectDownload")
  }
}
