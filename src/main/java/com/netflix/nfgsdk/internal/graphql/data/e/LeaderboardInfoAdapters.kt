/*
 * Parses and writes the LeaderboardInfoQuery response in three nested steps. DataAdapter reads the
 * optional ngpLeaderboard object. NgpLeaderboardAdapter reads that object's __typename and
 * rewinds. OnNGPLeaderboardAdapter then reads name and totalPlayerEntries from the same object,
 * but only when the type matches. The rewind depends on DataAdapter wrapping the nested adapter in
 * obj(true), which buffers the object before it is parsed.
 */
package com.netflix.nfgsdk.internal.graphql.data.e

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardInfoQuery.Data
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardInfoQuery.NgpLeaderboard
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardInfoQuery.OnNGPLeaderboard

/**
 * Adapters of the LeaderboardInfo query (LeaderboardInfoQuery): ngpLeaderboard, its __typename and,
 * on NGPLeaderboard, name and totalPlayerEntries. Written in the shape of the other leaderboard
 * adapters, which the first commit has for every leaderboard query but this one.
 */
internal class LeaderboardInfoAdapters {
  internal object DataAdapter : Adapter<Data> {
    /**
     * The position of each name in this list is the index selectName returns, so the when branches
     * must keep the same order.
     */
    private val names = listOf("ngpLeaderboard")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
      var ngpLeaderboard: NgpLeaderboard? = null
      while (true) {
        when (reader.selectName(names)) {
          // An absent key or a JSON null leaves ngpLeaderboard null; obj(true) buffers the object
          // so NgpLeaderboardAdapter can rewind it.
          0 -> ngpLeaderboard = NgpLeaderboardAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Data(ngpLeaderboard)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
      writer.name("ngpLeaderboard")
      // The key is always written, giving "ngpLeaderboard": null when the value is null.
      NgpLeaderboardAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpLeaderboard)
    }
  }

  internal object NgpLeaderboardAdapter : Adapter<NgpLeaderboard> {
    private val names = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLeaderboard {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(names)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing __typename throws IllegalStateException before any leaderboard field is read.
      checkNotNull(__typename) { "__typename was not found" }
      // Replays the object from its first field, so name and totalPlayerEntries are found even if
      // they came before __typename.
      reader.rewind()
      var onNGPLeaderboard: OnNGPLeaderboard? = null
      // For any other typename, onNGPLeaderboard stays null.
      if (possibleTypes("NGPLeaderboard").evaluate(customScalarAdapters.variables(), __typename)) {
        onNGPLeaderboard = OnNGPLeaderboardAdapter.fromJson(reader, customScalarAdapters)
      }
      return NgpLeaderboard(__typename, onNGPLeaderboard)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpLeaderboard) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The leaderboard fields are written into this same object after __typename, with no key of
      // their own.
      value.onNGPLeaderboard?.let { OnNGPLeaderboardAdapter.toJson(writer, customScalarAdapters, it) }
    }
  }

  internal object OnNGPLeaderboardAdapter : Adapter<OnNGPLeaderboard> {
    private val names = listOf("name", "totalPlayerEntries")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnNGPLeaderboard {
      var name: String? = null
      var totalPlayerEntries: Int? = null
      while (true) {
        when (reader.selectName(names)) {
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          // Both an absent key and a JSON null leave totalPlayerEntries null.
          1 -> totalPlayerEntries = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // name is required, so a missing or null name makes !! throw NullPointerException.
      return OnNGPLeaderboard(name!!, totalPlayerEntries)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnNGPLeaderboard) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("totalPlayerEntries")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalPlayerEntries)
    }
  }
}
