/*
 * Converts leaderboard entry fragment data between JSON and LeaderboardEntry objects in both
 * directions. LeaderboardEntryAdapter reads and writes the four entry fields and hands the nested
 * "player" object to PlayerAdapter. PlayerAdapter takes __typename first, rewinds the reader and
 * lets IdentityAdapters.IdentityAdapter read the same object again for its own fields. Writing
 * mirrors this: the entry fields go out in a fixed order, and the player object gets __typename
 * followed by the identity fields in the same JSON object.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

class LeaderboardEntryAdapters {
  object LeaderboardEntryAdapter : Adapter<LeaderboardEntry> {
    private val fieldNames = listOf("position", "rank", "statValue", "player")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LeaderboardEntry = read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LeaderboardEntry,
    ) = write(writer, customScalarAdapters, value)

    /**
     * Each recognised key overwrites its local, so a repeated key keeps its last value. The loop
     * stops once selectName gives an index outside 0..3, and any of the four fields still null
     * then fails its !! with a NullPointerException.
     */
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardEntry {
      var position : Int? = null
      var rank : Int? = null
      var statValue : Any? = null
      var player : LeaderboardEntry.Player? = null
      while (true) {
        when (reader.selectName(fieldNames)) {
          0 -> position = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> rank = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> statValue = AnyAdapter.fromJson(reader, customScalarAdapters)
          // Wrapping with obj(true) buffers the player object, which is what lets
          // PlayerAdapter.read call rewind on it.
          3 -> player =
              PlayerAdapter.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return LeaderboardEntry(
        position!!,
          rank!!,
          statValue!!,
          player!!
      )
    }
    /**
     * Emits only names and values; starting and ending the surrounding object is left to the
     * caller, as the wrapping adapter does for the player.
     */
    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LeaderboardEntry,
    ) {
      writer.name("position")
      IntAdapter.toJson(writer, customScalarAdapters, value.position)

      writer.name("rank")
      IntAdapter.toJson(writer, customScalarAdapters, value.rank)

      writer.name("statValue")
      AnyAdapter.toJson(writer, customScalarAdapters, value.statValue)

      writer.name("player")
      PlayerAdapter.obj(true).toJson(writer, customScalarAdapters, value.player)

    }
  }
  object PlayerAdapter : Adapter<LeaderboardEntry.Player> {
    private val fieldNames = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LeaderboardEntry.Player = read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LeaderboardEntry.Player,
    ) = write(writer, customScalarAdapters, value)

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardEntry.Player {
      var __typename : String? = null
      while (true) {
        when (reader.selectName(fieldNames)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A player object without __typename fails here with IllegalStateException instead of
      // producing a Player.
      check(__typename != null) {
        "__typename was not found"
      }
      // The fragment fields are read from the same object again
      reader.rewind()
      val playerFields =
          IdentityAdapters.IdentityAdapter.fromJson(reader, customScalarAdapters)
      return LeaderboardEntry.Player(
        __typename
      ,
          playerFields
      )
    }
    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LeaderboardEntry.Player,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The identity fields are written into the same JSON object as __typename, not nested under
      // a key of their own.
      IdentityAdapters.IdentityAdapter.toJson(writer, customScalarAdapters, value.publicUser)
    }
  }
}
