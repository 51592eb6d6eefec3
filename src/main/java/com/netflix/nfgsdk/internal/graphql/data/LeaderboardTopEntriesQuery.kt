/*
 * Models a GraphQL query for the top entries of one named leaderboard, in the form of an Apollo
 * Kotlin Query. The two constructor values become the request variables through
 * serializeVariables. id, name and document identify the operation for Apollo. The response is
 * parsed by the data adapter into Data, then NgpLeaderboard, OnNGPLeaderboard and TopEntries,
 * following the nesting of the query text, with entries held in the shared fragment type.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.a.LeaderboardTopEntriesSelections
import com.netflix.nfgsdk.internal.graphql.data.b.TestAllocations as QueryType
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.netflix.nfgsdk.internal.graphql.data.e.LeaderboardTopEntriesAdapters.ParseErrorAdapter as TopEntriesDataAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntries

/**
 * This query has the same variables and fragments as LeaderboardPlayerCenteredEntriesQuery. Only the entries field and its
 * argument differ.
 */
data class LeaderboardTopEntriesQuery(
  val leaderboardName: String,
  val maxEntries: Int
) : Query<LeaderboardTopEntriesQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  // Variables are written by the generated variables adapter.
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // These key names have to match $leaderboardName and $maxEntries in OPERATION_DOCUMENT, since
    // both variables are required.
    writer.name("leaderboardName")
    StringAdapter.toJson(writer, customScalarAdapters, leaderboardName)
    writer.name("maxEntries")
    // Here maxEntries is passed to topEntries as its first argument.
    IntAdapter.toJson(writer, customScalarAdapters, maxEntries)
  }

  /**
   * obj() lets the aliased data adapter read the data JSON object.
   */
  override fun adapter(): Adapter<Data> = TopEntriesDataAdapter.obj()

  /**
   * The root field is "data", with selections taken from
   * LeaderboardTopEntriesSelections.NetworkError().
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = QueryType.type
      ).selections(
        LeaderboardTopEntriesSelections.NetworkError()
      ).build()

  /**
   * The logged name is LeaderboardTopEntriesQuery, the same as the class name.
   */
  override fun toString(): String =
    "LeaderboardTopEntriesQuery(leaderboardName=$leaderboardName, maxEntries=$maxEntries)"

  data class Data(
    val ngpLeaderboard: NgpLeaderboard?
  ) : Query.Data

  data class NgpLeaderboard(
    val __typename: String,
    val onNGPLeaderboard: OnNGPLeaderboard?
  )

  /**
   * Null when __typename is not NGPLeaderboard, or when topEntries comes back null.
   */
  data class OnNGPLeaderboard(
    val name: String,
    val topEntries: TopEntries?
  )

  /**
   * leaderboardEntries is non-null here, so the adapter expects the fragment fields whenever
   * topEntries is present.
   */
  data class TopEntries(
    val __typename: String,
    val leaderboardEntries: LeaderboardEntries
  )

  companion object {
    /**
     * Apollo can send this id instead of the text, and it must stay consistent with
     * OPERATION_DOCUMENT.
     */
    const val OPERATION_ID: String = "7bf5b4e8bd8bc2bf4ab8147c332aaabb5bf18bf16bf69e92c4568b87c9943533"

    const val OPERATION_NAME: String = "LeaderboardTopEntries"

    /**
     * The fragments listed after the query match those of the player-centred query, and each one
     * is needed by a spread in the query or in another fragment.
     */
    val OPERATION_DOCUMENT: String
      get() = "query LeaderboardTopEntries(\$leaderboardName: ID!, \$maxEntries: Int!) { ngpLeaderboard(leaderboardName: \$leaderboardName) { __typename ... on NGPLeaderboard { name topEntries(first: \$maxEntries) { __typename ...leaderboardEntries } } } }  fragment pageInfo on PageInfo { hasNextPage hasPreviousPage startCursor endCursor }  fragment publicUser on NGPPlayer { id publicIdentity { __typename handle { fullHandle } } }  fragment leaderboardEntry on NGPLeaderboard_Entry { position rank statValue player { __typename ...publicUser } }  fragment leaderboardEntries on NGPLeaderboard_EntriesConnection { pageInfo { __typename ...pageInfo } edges { node { __typename ...leaderboardEntry } } }"
  }
}
