/*
 * Builds the ngpLogout field tree once, when the object initializes. The leaf lists for each
 * outcome come first, then they are wrapped in type-conditioned fragments next to a non-null
 * __typename, and the result is hung under ngpLogout as selections. Properties initialize top to
 * bottom, so each list must stay above the list that reads it.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.b.NgpLogoutOutcomeType
import com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent

/**
 * Compiled selections of NgpLogoutMutation's document:
 * ngpLogout { __typename ... on NGPLogoutSuccess { __typename message } ... on NGPLogoutFailure { __typename reason } }
 */
object LogoutSelections {
  /**
   * Fragment contents for NGPLogoutSuccess. Both entries are non-null, so a success result is
   * declared to always carry a message.
   */
  private val successSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "__typename", type = canSendEvent.NetworkError.NoConnectionError.notNull()).build(),
    CompiledField.Builder(name = "message", type = canSendEvent.NetworkError.NoConnectionError.notNull()).build()
  )

  /**
   * The failure branch mirrors the success branch: reason is declared non-null, just like message
   * above.
   */
  private val failureSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "__typename", type = canSendEvent.NetworkError.NoConnectionError.notNull()).build(),
    CompiledField.Builder(name = "reason", type = canSendEvent.NetworkError.NoConnectionError.notNull()).build()
  )

  /**
   * __typename comes first and is non-null because it picks which fragment applies. A type
   * matching neither fragment yields only __typename.
   */
  private val logoutSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "__typename", type = canSendEvent.NetworkError.NoConnectionError.notNull()).build(),
    CompiledFragment.Builder(typeCondition = "NGPLogoutSuccess", possibleTypes = listOf("NGPLogoutSuccess"))
      .selections(successSelections).build(),
    CompiledFragment.Builder(typeCondition = "NGPLogoutFailure", possibleTypes = listOf("NGPLogoutFailure"))
      .selections(failureSelections).build()
  )

  /**
   * ngpLogout takes no arguments and is not wrapped in notNull, so the field itself may be null.
   */
  val selections: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "ngpLogout", type = NgpLogoutOutcomeType.type).selections(logoutSelections).build()
  )
}
