/*
 * Carries a GraphQL snapshot fragment: an id, an untyped creation timestamp, and optional inline
 * content.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

data class Snapshot(
  val id: String,
  val createTimestamp: Any,
  val directDownload: DirectDownload?
): Fragment.Data {
  override fun toString(): String = "Snapshot(id=$id, createTimestamp=$createTimestamp, directDownload=$directDownload)"

  /**
   * base64Data stays encoded text; nothing here decodes it.
   */
  data class DirectDownload(
    val base64Data: String
  )
}
