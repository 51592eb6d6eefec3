/*
 * Holds two small field lists: the paging fields of a page-information object and, in the nested
 * object, a __typename with a nullable value. NetworkError pulls in the paging list through a
 * PageInfo fragment.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.c

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent
import com.netflix.nfgsdk.internal.graphql.data.b.BooleanTypeAlias

object Request {
  /**
   * Returns the same list on every call; it is built once, when Request is first used.
   */
  @JvmStatic
  fun NetworkError(): List<CompiledSelection> = pageInfoSelections

  /**
   * Both has-page flags are non-null, while startCursor and endCursor have no notNull wrapper, so
   * either may be null.
   */
  private val pageInfoSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "hasNextPage",
      type = BooleanTypeAlias.NoConnectionError.AuthFailureError.notNull()
    ).build(),
    CompiledField.Builder(
      name = "hasPreviousPage",
      type = BooleanTypeAlias.NoConnectionError.AuthFailureError.notNull()
    ).build(),
    CompiledField.Builder(
      name = "startCursor",
      type = canSendEvent.NetworkError.NoConnectionError
    ).build(),
    CompiledField.Builder(
      name = "endCursor",
      type = canSendEvent.NetworkError.NoConnectionError
    ).build()
  )

  object ResourceLocationType {
    @JvmStatic
    fun NoConnectionError(): List<CompiledSelection> = fieldSelections

    // Only __typename is required here; value may be null.
    private val fieldSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = canSendEvent.NetworkError.NoConnectionError.notNull()
      ).build(),
      CompiledField.Builder(
        name = "value",
        type = canSendEvent.NetworkError.NoConnectionError
      ).build()
    )
  }
}
