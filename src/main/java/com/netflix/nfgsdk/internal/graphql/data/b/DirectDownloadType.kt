/*
 * Holds one Apollo ObjectType named DirectDownload, built once when the companion initializes.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class DirectDownloadType {
  companion object NetworkError {
    val AuthFailureError: ObjectType = ObjectType("DirectDownload")
  }
}
