/*
 * Converts the JSON response of the player-centered leaderboard entries query to and from its
 * Kotlin data classes. The path runs from Data to ngpLeaderboard, then through the NGPLeaderboard
 * inline fragment with name and playerCentricEntries, then to the shared entries-connection
 * fragment. At both polymorphic levels the adapter reads __typename first. It then rewinds the
 * buffered object and, if the type condition matches, reads that object again through the fragment
 * adapter. Serialization mirrors this, writing __typename followed by any present fragment's
 * fields inside one JSON object.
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
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardPlayerCenteredEntriesQuery.Data as Leaderboard
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardPlayerCenteredEntriesQuery.NgpLeaderboard as NgpLeaderboard
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardPlayerCenteredEntriesQuery.PlayerCentricEntries as PlayerCentricEntries
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardPlayerCenteredEntriesQuery.OnNGPLeaderboard as Entries
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntriesAdapters

class LeaderboardPlayerCenteredEntriesAdapters {


        /**
         * Top-level adapter for the query's Data; its one field, ngpLeaderboard, is nullable and
         * left null when missing.
         */
        object LeaderboardAdapter : Adapter<Leaderboard> {
          private val errorFields = listOf(
              "ngpLeaderboard"
          )

          override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Leaderboard {
            var ngpLeaderboard: NgpLeaderboard? = null
            while (true) {
              when (reader.selectName(errorFields)) {
                // The buffered obj(true) wrapper is what makes the later rewind inside
                // NgpLeaderboardAdapter possible; nullable() lets a JSON null pass through as
                // null.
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
           * The first loop keeps only __typename; other fields wait for the second read after
           * rewind, which the matching inline fragment performs.
           */
          override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLeaderboard {
            var typename: String? = null
            while (true) {
              when (reader.selectName(ngpLeaderboardFields)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
              }
            }
            // Missing __typename raises IllegalStateException with the given message, since the
            // fragment choice depends on it.
            checkNotNull(typename){
              "__typename was not found"
            }

            // the inline fragment reads the same object again from its start
            val rewind = reader
            rewind.rewind()

            var entries: Entries? = null

            // With __typename "NGPLeaderboard", EntryAdapter reads name and playerCentricEntries
            // into onNGPLeaderboard; with any other value the result carries the type name and a
            // null fragment.
            if (possibleTypes("NGPLeaderboard").evaluate(customScalarAdapters.variables(), typename)) {
              entries = EntryAdapter.fromJson(reader, customScalarAdapters)
            }

            return NgpLeaderboard(
                typename,
                entries
            )
          }

          /**
           * The inline fragment's fields go into the current object rather than a nested one,
           * mirroring how fromJson read them from the same object.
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
         * Reads the NGPLeaderboard inline fragment; of the fields in the object, only name and
         * playerCentricEntries are kept.
         */
        object EntryAdapter : Adapter<Entries> {
          private val entryFields = listOf("name", "playerCentricEntries")

          override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Entries {
            var name: String? = null
            var playerCentricEntries: PlayerCentricEntries? = null

            while (true) {
              when (reader.selectName(entryFields)) {
                0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> playerCentricEntries = EntriesConnectionAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
              }
            }
            // A response without name fails here with NullPointerException, whereas an absent or
            // null playerCentricEntries is allowed.
            return Entries(
                name!!,
                playerCentricEntries
            )
          }

          /**
           * Always writes both names, so a null playerCentricEntries appears as JSON null rather
           * than being left out.
           */
          override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Entries) {
            writer.name("name")
            StringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("playerCentricEntries")
            EntriesConnectionAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.playerCentricEntries)
          }
        }

        /**
         * Handles the playerCentricEntries connection object, whose contents come from the shared
         * entries fragment when its type condition matches.
         */
        object EntriesConnectionAdapter : Adapter<PlayerCentricEntries> {
          private val entryFields = listOf("__typename")

          override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerCentricEntries {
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

            // After the rewind, readValue sees the whole connection object again from its first
            // field, not just what followed __typename.
            reader.rewind()
            val fragment = when {
              // For example, __typename "NGPLeaderboard_EntriesConnection" selects the fragment
              // adapter, while any other type name yields a PlayerCentricEntries with a null
              // fragment.
              possibleTypes("NGPLeaderboard_EntriesConnection").evaluate(customScalarAdapters.variables(), typename) -> LeaderboardEntriesAdapters.LeaderboardEntriesAdapter.readValue(
                  reader,
                  customScalarAdapters
              )

              else -> null
            }

            return PlayerCentricEntries(
                typename,
                fragment
            )

          }

          /**
           * When leaderboardEntries is null, only __typename is written, which fromJson reads back
           * with a null fragment.
           */
          override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlayerCentricEntries) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            value.leaderboardEntries?.let {
              LeaderboardEntriesAdapters.LeaderboardEntriesAdapter.writeValue(
                  writer,
                  customScalarAdapters,
                  it
              )
            }
          }
        }


}
