/*
 * Models a GraphQL query for the entries of one named leaderboard centred on the player, in the
 * form of an Apollo Kotlin Query. The constructor holds the two variables, and serializeVariables
 * writes them into the request JSON. id, name and document tell Apollo which operation to send.
 * The response is read through adapter() into the nested Data classes, whose shape follows the
 * query text. Each level can be null, and the entries come in as the shared leaderboardEntries
 * fragment.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.netflix.nfgsdk.internal.graphql.data.a.LeaderboardPlayerCenteredEntriesSelections
import com.netflix.nfgsdk.internal.graphql.data.b.TestAllocations as QueryType
import com.netflix.nfgsdk.internal.graphql.data.e.LeaderboardPlayerCenteredEntriesAdapters
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntries

data class LeaderboardPlayerCenteredEntriesQuery(
  val leaderboardName: String,
  val maxEntries: Int
) : Query<LeaderboardPlayerCenteredEntriesQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  // Variables are written by the generated variables adapter.
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Keys are written without the $ and must match the variable names declared in
    // OPERATION_DOCUMENT, because both variables are required there (ID! and Int!).
    writer.name("leaderboardName")
    StringAdapter.toJson(writer, customScalarAdapters, leaderboardName)
    writer.name("maxEntries")
    // The query passes maxEntries to playerCentricEntries as its maxEntries argument.
    IntAdapter.toJson(writer, customScalarAdapters, maxEntries)
  }

  /**
   * obj() wraps the generated adapter so that it reads the response's data as a JSON object.
   */
  override fun adapter(): Adapter<Data> = LeaderboardPlayerCenteredEntriesAdapters.LeaderboardAdapter.obj()

  /**
   * The root is named "data", and its selections describe the ngpLeaderboard field and everything
   * nested under it.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = QueryType.type
      ).selections(
        LeaderboardPlayerCenteredEntriesSelections.get__ngpLeaderboard()
      ).build()

  /**
   * Logs show the operation name with a Query suffix, which is also the class name.
   */
  override fun toString(): String =
    "LeaderboardPlayerCenteredEntriesQuery(leaderboardName=$leaderboardName, maxEntries=$maxEntries)"

  /**
   * ngpLeaderboard is nullable, so a null leaderboard in the response parses without error.
   */
  data class Data(
    val ngpLeaderboard: NgpLeaderboard?
  ) : Query.Data

  data class NgpLeaderboard(
    val __typename: String,
    val onNGPLeaderboard: OnNGPLeaderboard?
  )

  /**
   * Filled only when the returned __typename matches the NGPLeaderboard inline fragment, and null
   * for any other type.
   */
  data class OnNGPLeaderboard(
    val name: String,
    val playerCentricEntries: PlayerCentricEntries?
  )

  /**
   * leaderboardEntries may be null here, unlike in the top-entries query.
   */
  data class PlayerCentricEntries(
    val __typename: String,
    val leaderboardEntries: LeaderboardEntries?
  )

  companion object {
    /**
     * Apollo can send this id in place of the document text, and it is tied to that exact text, so
     * editing OPERATION_DOCUMENT alone would make the two disagree.
     */
    const val OPERATION_ID: String = "59a8d27de73b62243ee00b325c96174e2b603eb4168dba1b35bdd906c6703d1a"

    const val OPERATION_NAME: String = "LeaderboardPlayerCenteredEntries"

    /**
     * The text also carries the four fragments the query needs: leaderboardEntries spreads
     * pageInfo and leaderboardEntry, and leaderboardEntry spreads publicUser.
     */
    val OPERATION_DOCUMENT: String
      get() = "query LeaderboardPlayerCenteredEntries(\$leaderboardName: ID!, \$maxEntries: Int!) { ngpLeaderboard(leaderboardName: \$leaderboardName) { __typename ... on NGPLeaderboard { name playerCentricEntries(maxEntries: \$maxEntries) { __typename ...leaderboardEntries } } } }  fragment pageInfo on PageInfo { hasNextPage hasPreviousPage startCursor endCursor }  fragment publicUser on NGPPlayer { id publicIdentity { __typename handle { fullHandle } } }  fragment leaderboardEntry on NGPLeaderboard_Entry { position rank statValue player { __typename ...publicUser } }  fragment leaderboardEntries on NGPLeaderboard_EntriesConnection { pageInfo { __typename ...pageInfo } edges { node { __typename ...leaderboardEntry } } }"
  }
}
