/*
 * Builds a GraphQL query that fetches an earlier page of entries from one named leaderboard,
 * paging backward with last and before. The query object holds the three variables and writes them
 * to JSON in serializeVariables. It also supplies the document text and hands response parsing to
 * the adapter for NetworkError. The parsed result nests as NetworkError, then JSONException
 * (ngpLeaderboard), then AuthFailureError (the NGPLeaderboard branch), then ParseError
 * (moreEntries), which wraps the LeaderboardEntries fragment. Every class here compares by value
 * over all of its fields, so two queries with the same variables are equal.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.b.TestAllocations
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntries
import java.io.IOException

// LeaderboardMoreEntriesBackward query; getters keep their JVM names for the generated adapters
class LeaderboardMoreEntriesBackwardQuery(
  @get:JvmName("AuthFailureError")
  val leaderboardName: String,
  @get:JvmName("ParseError")
  val last: Int?,
  @get:JvmName("NoConnectionError")
  val before: String?
  ) : Query<LeaderboardMoreEntriesBackwardQuery.NetworkError> {

  /**
   * Only name/value pairs are written, with no beginObject or endObject, so the caller must
   * already have opened the JSON object. All three keys are always written: for a null last or
   * before, the nullable adapters are called with null instead of the key being skipped. For
   * example, "weekly", 10 and null give leaderboardName "weekly", last 10 and before null.
   */
  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Each key must match a $ variable declared in document(), or the server will not bind the
    // value.
    writer.name("leaderboardName")
    StringAdapter.toJson(writer, customScalarAdapters, leaderboardName)
    writer.name("last")
    NullableIntAdapter.toJson(writer, customScalarAdapters, last)
    writer.name("before")
    NullableStringAdapter.toJson(writer, customScalarAdapters, before)
  }

  /**
   * obj() wraps the generated data adapter as an object adapter, so the reader is positioned
   * inside the data object before NetworkError's fields are read.
   */
  override fun adapter(): Adapter<NetworkError> =
      com.netflix.nfgsdk.internal.graphql.data.e.LeaderboardMoreEntriesBackwardAdapters.NoConnectionError.obj()

  /**
   * Describes the root selection set under the name data. The selections must stay in step with
   * the fields requested by document().
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    "data",
    TestAllocations.type
  ).selections(com.netflix.nfgsdk.internal.graphql.data.a.LeaderboardMoreEntriesBackwardSelections.selections).build()

  /**
   * leaderboardName is declared ID! (non-null), which matches the non-null String and
   * StringAdapter, while last and before are optional and go only to moreEntries. The fragment
   * definitions follow the query, and ...leaderboardEntries is what fills
   * ParseError.leaderboardEntries.
   */
  override fun document(): String =
      "query LeaderboardMoreEntriesBackward(\$leaderboardName: ID!, \$last: Int, \$before: String) { ngpLeaderboard(leaderboardName: \$leaderboardName) { __typename ... on NGPLeaderboard { name moreEntries(last: \$last, before: \$before) { __typename ...leaderboardEntries } } } }  fragment pageInfo on PageInfo { hasNextPage hasPreviousPage startCursor endCursor }  fragment publicUser on NGPPlayer { id publicIdentity { __typename handle { fullHandle } } }  fragment leaderboardEntry on NGPLeaderboard_Entry { position rank statValue player { __typename ...publicUser } }  fragment leaderboardEntries on NGPLeaderboard_EntriesConnection { pageInfo { __typename ...pageInfo } edges { node { __typename ...leaderboardEntry } } }"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LeaderboardMoreEntriesBackwardQuery) return false
    if (leaderboardName != other.leaderboardName) return false
    if (last != other.last) return false
    if (before != other.before) return false
    return true
  }

  /**
   * Nulls add 0, and Int arithmetic wraps on overflow. With name hash h, last = 5 and before =
   * null, the result is (h*31 + 5)*31.
   */
  override fun hashCode(): Int {
    var result = leaderboardName.hashCode()
    result = result * 31 + (last?.hashCode() ?: 0)
    result = result * 31 + (before?.hashCode() ?: 0)
    return result
  }

  /**
   * A fixed string that is not computed from document() here, so editing the document leaves this
   * value unchanged.
   */
  override fun id(): String = "81aa98fbcea810b200f7b4ef5be8550b2a16eece1f1f0cdec510c11b4f674dfb"

  override fun name(): String = "LeaderboardMoreEntriesBackward"

  override fun toString(): String =
      "LeaderboardMoreEntriesBackwardQuery(leaderboardName=$leaderboardName, last=$last, before=$before)"

  // Response data
  class NetworkError(
    @get:JvmName("JSONException")
    val ngpLeaderboard: JSONException?
  ) : Query.Data {
    /**
     * ngpLeaderboard is nullable, so a response with no leaderboard for the name gives null here
     * rather than an exception.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is NetworkError) return false
      if (ngpLeaderboard != other.ngpLeaderboard) return false
      return true
    }

    override fun hashCode(): Int = ngpLeaderboard?.hashCode() ?: 0

    override fun toString(): String = "Data(ngpLeaderboard=$ngpLeaderboard)"
  }

  // ngpLeaderboard field
  class JSONException(
    @get:JvmName("ParseError")
    val __typename: String,
    @get:JvmName("NetworkError")
    val onNGPLeaderboard: AuthFailureError?
  ) {
    /**
     * onNGPLeaderboard is nullable because its fields are selected only under "... on
     * NGPLeaderboard". __typename is always requested, so it is non-null.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is JSONException) return false
      if (__typename != other.__typename) return false
      if (onNGPLeaderboard != other.onNGPLeaderboard) return false
      return true
    }

    override fun hashCode(): Int = __typename.hashCode() * 31 + (onNGPLeaderboard?.hashCode() ?: 0)

    override fun toString(): String =
        "NgpLeaderboard(__typename=$__typename, onNGPLeaderboard=$onNGPLeaderboard)"
  }

  // ... on NGPLeaderboard
  class AuthFailureError(
    @get:JvmName("ParseError")
    val name: String,
    @get:JvmName("AuthFailureError")
    val moreEntries: ParseError?
  ) {
    /**
     * name is required, but moreEntries may be null, and equality and hashing treat a null
     * moreEntries as a distinct value.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is AuthFailureError) return false
      if (name != other.name) return false
      if (moreEntries != other.moreEntries) return false
      return true
    }

    override fun hashCode(): Int = name.hashCode() * 31 + (moreEntries?.hashCode() ?: 0)

    override fun toString(): String = "OnNGPLeaderboard(name=$name, moreEntries=$moreEntries)"
  }

  // moreEntries field
  class ParseError(
    @get:JvmName("AuthFailureError")
    val __typename: String,
    @get:JvmName("ParseError")
    val leaderboardEntries: LeaderboardEntries
  ) {
    /**
     * Equality delegates the page contents to LeaderboardEntries.equals, so two pages match only
     * when that fragment's fields match too.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ParseError) return false
      if (__typename != other.__typename) return false
      if (leaderboardEntries != other.leaderboardEntries) return false
      return true
    }

    override fun hashCode(): Int = __typename.hashCode() * 31 + leaderboardEntries.hashCode()

    override fun toString(): String =
        "MoreEntries(__typename=$__typename, leaderboardEntries=$leaderboardEntries)"
  }

  /**
   * Named companion, which Java callers reach as LeaderboardMoreEntriesBackwardQuery.NoConnectionError.
   */
  companion object NoConnectionError
}
