/*
 * Describes a page of leaderboard entries: page information whose paging fields come from Request,
 * and a list of edges. Each edge's node takes its fields from ParseError when the node's
 * __typename is NGPLeaderboard_Entry. The lists nest as pageInfo and edges, then node, then the
 * entry fragment, and they are declared innermost first so each exists before the list that wraps
 * it is built. Building them calls Request and ParseError, which initialises those objects first.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.c

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.b.Esn
import com.netflix.nfgsdk.internal.graphql.data.b.NgpLeaderboardEntryEdgeType
import com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent
import com.netflix.nfgsdk.internal.graphql.data.b.NgpLeaderboardEntryType

object NetworkError {
  @JvmStatic
  fun JSONException(): List<CompiledSelection> = edgesSelections

  /**
   * The fragment adds hasNextPage, hasPreviousPage, startCursor and endCursor from Request
   * alongside the __typename field.
   */
  private val pageInfoSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = canSendEvent.NetworkError.NoConnectionError.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "PageInfo",
      possibleTypes = listOf("PageInfo")
    ).selections(
      selections = Request.NetworkError()
    ).build()
  )

  private val entrySelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = canSendEvent.NetworkError.NoConnectionError.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPLeaderboard_Entry",
      possibleTypes = listOf("NGPLeaderboard_Entry")
    ).selections(
      selections = ParseError.NetworkError()
    ).build()
  )

  private val nodeSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "node",
      type = NgpLeaderboardEntryType.JSONException.NoConnectionError.notNull()
    ).selections(
      selections = entrySelections
    ).build()
  )

  /**
   * edges is a non-null list of non-null edges, and pageInfo is non-null as well.
   */
  private val edgesSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "pageInfo",
      type = Esn.type.notNull()
    ).selections(
      selections = pageInfoSelections
    ).build(),
    CompiledField.Builder(
      name = "edges",
      type = NgpLeaderboardEntryEdgeType.NoConnectionError.JSONException.notNull().list().notNull()
    ).selections(
      selections = nodeSelections
    ).build()
  )
}
