/*
 * Describes a record with a non-null creation timestamp and an optional directDownload object, of
 * which only __typename is read. The nested list is declared first so the outer list can use it
 * while the object initialises.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.c

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.b.ExtLogger
import com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent
import com.netflix.nfgsdk.internal.graphql.data.b.DateTimeTypeAlias

object ServerError {
  @JvmStatic
  fun JSONException(): List<CompiledSelection> = serverErrorSelections

  private val typenameSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "",
      type = canSendEvent.NetworkError.NoConnectionError.notNull()
    ).build()
  )

  /**
   * directDownload has no notNull wrapper, so it may be null, while createTimestamp may not.
   */
  private val serverErrorSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "",
      type = ExtLogger.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "createTimestamp",
      type = DateTimeTypeAlias.JSONException.ParseError.notNull()
    ).build(),
    CompiledField.Builder(
      name = "directDownload",
      type = com.netflix.nfgsdk.internal.graphql.data.b.DirectDownloadType.NetworkError.AuthFailureError
    ).selections(
      selections = typenameSelections
    ).build()
  )
}
