/*
 * Builds a fixed tree of Apollo compiled selections: an id plus a publicIdentity object, whose
 * handle object carries a fullHandle. Each list is declared before the list that nests it, because
 * object properties initialise top to bottom and an outer list reads the inner one while it is
 * being built. The getter returns the root list.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.c

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.b.ExtLogger
import com.netflix.nfgsdk.internal.graphql.data.b.Severed
import com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent
import com.netflix.nfgsdk.internal.graphql.data.b.UpiHandleTypeAlias

/**
 * Compiled selections for an id with its public identity handle.
 */
object HandleSelections {
  /**
   * Leaf field without notNull(), so fullHandle may come back null.
   */
  private val fullHandleFields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "fullHandle",
        type = canSendEvent.NetworkError.NoConnectionError
      ).build()
      )

  /**
   * The non-null __typename sits beside handle, so the concrete type of publicIdentity is known
   * when the data is read.
   */
  private val handleFields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = canSendEvent.NetworkError.NoConnectionError.notNull()
      ).build(),
      CompiledField.Builder(
        name = "handle",
        type = UpiHandleTypeAlias.ParseError.JSONException
      ).selections(
        fullHandleFields
      ).build()
      )

  /**
   * Root selections: id is required, while publicIdentity may be null as a whole.
   */
  private val idAndIdentityFields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "id",
        type = ExtLogger.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "publicIdentity",
        type = Severed.type
      ).selections(
        handleFields
      ).build()
      )

  /**
   * The getter returns the same list instance on every call.
   */
  @JvmStatic
  val handleSelections: List<CompiledSelection>
    get() {
      return idAndIdentityFields
    }
}
