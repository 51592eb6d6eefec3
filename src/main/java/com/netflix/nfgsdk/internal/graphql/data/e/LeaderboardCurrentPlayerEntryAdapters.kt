/*
 * Converts the JSON response of the current-player leaderboard query to and from its Kotlin data
 * classes, with one adapter per nesting level. Reading goes from the Data object to
 * ngpLeaderboard. From there it goes to the NGPLeaderboard inline fragment, which holds name and
 * currentPlayerEntry, and then to the shared leaderboard entry fragment. Each polymorphic level
 * first scans for __typename, rewinds the buffered reader, and reads the same object again through
 * whichever fragment adapter's type condition matches. Writing follows the same path and puts
 * fragment fields in the same JSON object as __typename.
 */
package com.netflix.nfgsdk.internal.graphql.data.e

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardCurrentPlayerEntryQuery.OnNGPLeaderboard as Entries
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardCurrentPlayerEntryQuery.NgpLeaderboard as NgpLeaderboard
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardCurrentPlayerEntryQuery.CurrentPlayerEntry as CurrentPlayerEntry
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardCurrentPlayerEntryQuery.Data as Leaderboard
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntryAdapters.LeaderboardEntryAdapter as LeaderboardEntryFragment

class LeaderboardCurrentPlayerEntryAdapters {

    /**
     * Top-level adapter for the query's Data; ngpLeaderboard is its only listed field, and it
     * stays null when absent or JSON null.
     */
    object LeaderboardAdapter : Adapter<Leaderboard> {
      private val errorFields = listOf(
          "ngpLeaderboard"
      )

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Leaderboard {
        var ngpLeaderboard: NgpLeaderboard? = null
        while (true) {
          when (reader.selectName(errorFields)) {
            // obj(true) buffers the nested object so NgpLeaderboardAdapter can call rewind on it;
            // nullable() maps JSON null to a Kotlin null.
            0 -> ngpLeaderboard = NgpLeaderboardAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        return Leaderboard(
            ngpLeaderboard
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Leaderboard) {
        writer.name("ngpLeaderboard")
        NgpLeaderboardAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpLeaderboard)
      }
    }

  object NgpLeaderboardAdapter : Adapter<NgpLeaderboard> {
    private val ngpLeaderboardFields = listOf("__typename")

    /**
     * Makes two passes over one object: the first only picks out __typename, and the second, after
     * rewind, lets the matching inline fragment read its own fields.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLeaderboard {
      var typename: String? = null
      while (true) {
        when (reader.selectName(ngpLeaderboardFields)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An object without __typename fails here with IllegalStateException, because the type
      // condition below cannot be decided without it.
      checkNotNull(typename){
        "__typename was not found"
      }

      // the inline fragment reads the same object again from its start
      val rewind = reader
      rewind.rewind()

      var entries: Entries? = null

      // For example, with __typename "NGPLeaderboard" the condition holds and EntryAdapter fills
      // onNGPLeaderboard; for any other type name it stays null and only the type name is kept.
      if (possibleTypes("NGPLeaderboard").evaluate(customScalarAdapters.variables(), typename)) {
        entries = EntryAdapter.fromJson(reader, customScalarAdapters)
      }

      return NgpLeaderboard(
          typename,
          entries
      )
    }

    /**
     * Fragment fields are written right after __typename with no nested object of their own, so
     * they land in the object opened by the caller's obj() wrapper.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpLeaderboard) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      value.onNGPLeaderboard?.let {
        EntryAdapter.toJson(writer, customScalarAdapters, it)
      }
    }
  }

  /**
   * Reads the NGPLeaderboard inline fragment from the rewound reader; only the names in
   * entryFields are stored.
   */
  object EntryAdapter : Adapter<Entries> {
    private val entryFields = listOf("name", "currentPlayerEntry")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Entries {
      var name: String? = null
      var currentPlayerEntry: CurrentPlayerEntry? = null

      while (true) {
        when (reader.selectName(entryFields)) {
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> currentPlayerEntry = LeaderboardEntryAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // name!! throws NullPointerException when the response lacks name, while a missing
      // currentPlayerEntry is simply left null.
      return Entries(
          name!!,
          currentPlayerEntry
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Entries) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("currentPlayerEntry")
      LeaderboardEntryAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.currentPlayerEntry)
    }
  }

  /**
   * Follows the same two-pass pattern as NgpLeaderboardAdapter, but a match hands off to the
   * shared entry fragment adapter instead of an inline one.
   */
  object LeaderboardEntryAdapter : Adapter<CurrentPlayerEntry> {
    private val entryFields = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentPlayerEntry {
      var typename: String? = null
      while (true) {
        when (reader.selectName(entryFields)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      checkNotNull(typename) {
        "__typename was not found"
      }

      // Rewinding lets LeaderboardEntryFragment.read start from the first field again, including
      // any the __typename scan passed over.
      reader.rewind()
      val fragment = when {
        possibleTypes("NGPLeaderboard_Entry").evaluate(customScalarAdapters.variables(), typename) -> LeaderboardEntryFragment.read(
            reader,
            customScalarAdapters
        )

        else -> null
      }

      return CurrentPlayerEntry(
          typename,
          fragment
      )

    }

    /**
     * When leaderboardEntry is null, no fragment fields are written and the object carries only
     * __typename.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentPlayerEntry) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      value.leaderboardEntry?.let {
        LeaderboardEntryFragment.write(
            writer,
            customScalarAdapters,
            it
        )
      }
    }
  }


}
