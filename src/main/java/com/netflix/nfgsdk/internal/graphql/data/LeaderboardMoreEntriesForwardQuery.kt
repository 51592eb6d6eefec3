/*
 * Describes a GraphQL query that fetches a further page of a named leaderboard's entries, reading
 * forward from an optional cursor with an optional page size. serializeVariables writes the three
 * constructor values as the operation's variables, and document() supplies OPERATION_DOCUMENT as
 * the query text. adapter() parses the response into the nested Data, NgpLeaderboard,
 * OnNGPLeaderboard and MoreEntries classes, which follow the query's shape. equals and hashCode
 * cover all three variables, so two queries that differ only in page size or cursor are treated as
 * distinct.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.netflix.nfgsdk.internal.graphql.data.a.LeaderboardMoreEntriesForwardSelections
import com.netflix.nfgsdk.internal.graphql.data.b.TestAllocations
import com.netflix.nfgsdk.internal.graphql.data.e.LeaderboardMoreEntriesForwardAdapters

class LeaderboardMoreEntriesForwardQuery(
  val leaderboardName: String,
  val first: Int?,
  val after: String?
) : Query<LeaderboardMoreEntriesForwardQuery.Data> {
  /**
   * Writes every variable, including first and after when they are null, so the server receives an
   * explicit null rather than a missing key.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("leaderboardName")
    StringAdapter.toJson(writer, customScalarAdapters, leaderboardName)
    writer.name("first")
    NullableIntAdapter.toJson(writer, customScalarAdapters, first)
    writer.name("after")
    NullableStringAdapter.toJson(writer, customScalarAdapters, after)
  }

  override fun adapter(): Adapter<Data> = LeaderboardMoreEntriesForwardAdapters.JSONExceptionAdapter.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data", type = TestAllocations.type
  ).selections(
    selections = LeaderboardMoreEntriesForwardSelections.selections
  ).build()

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LeaderboardMoreEntriesForwardQuery) return false
    return leaderboardName == other.leaderboardName && first == other.first && after == other.after
  }

  /**
   * Kept consistent with equals: each null field adds 0, so with first and after both null the
   * result is leaderboardName.hashCode() multiplied by 961.
   */
  override fun hashCode(): Int {
    var result = leaderboardName.hashCode()
    result = 31 * result + (first?.hashCode() ?: 0)
    result = 31 * result + (after?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String =
      "LeaderboardMoreEntriesForwardQuery(leaderboardName=$leaderboardName, first=$first, after=$after)"

  data class Data(
    val ngpLeaderboard: NgpLeaderboard?
  ) : Query.Data

  /**
   * onNGPLeaderboard holds the fields of the document's inline fragment on NGPLeaderboard; it is
   * nullable because a result with another __typename carries none of them.
   */
  data class NgpLeaderboard(
    val __typename: String,
    val onNGPLeaderboard: OnNGPLeaderboard?
  )

  data class OnNGPLeaderboard(
    val name: String,
    val moreEntries: MoreEntries?
  )

  /**
   * leaderboardEntries carries pageInfo, including hasNextPage and endCursor, and endCursor can be
   * passed as after in a following query to read the next page.
   */
  data class MoreEntries(
    val __typename: String,
    val leaderboardEntries: com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntries
  )

  companion object {
    const val OPERATION_ID: String = "2ca1430e06805d437af895cac5cede54e8de288d9e8971645afec7dc5f7c5281"

    const val OPERATION_DOCUMENT: String = "query LeaderboardMoreEntriesForward(\$leaderboardName: ID!, \$first: Int, \$after: String) { ngpLeaderboard(leaderboardName: \$leaderboardName) { __typename ... on NGPLeaderboard { name moreEntries(first: \$first, after: \$after) { __typename ...leaderboardEntries } } } }  fragment pageInfo on PageInfo { hasNextPage hasPreviousPage startCursor endCursor }  fragment publicUser on NGPPlayer { id publicIdentity { __typename handle { fullHandle } } }  fragment leaderboardEntry on NGPLeaderboard_Entry { position rank statValue player { __typename ...publicUser } }  fragment leaderboardEntries on NGPLeaderboard_EntriesConnection { pageInfo { __typename ...pageInfo } edges { node { __typename ...leaderboardEntry } } }"

    const val OPERATION_NAME: String = "LeaderboardMoreEntriesForward"
  }
}
