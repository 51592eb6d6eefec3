/*
 * Converts LeaderboardTopEntriesQuery data to and from JSON along a chain of adapters. The chain
 * starts at the root ngpLeaderboard field, checks its __typename against NGPLeaderboard, reads
 * name and topEntries under that condition, and hands topEntries to the LeaderboardEntries
 * fragment adapter. Wherever an adapter must know __typename before reading the rest, it reads
 * that key alone, calls reader.rewind(), and reads the same object again. On writing, fields from
 * the type condition and from the fragment are added to the enclosing object instead of being
 * nested.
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

/**
 * Same shape as the LeaderboardMoreEntriesForwardAdapters but with topEntries in place of moreEntries. obj(true)
 * buffers nested objects so that reader.rewind() works inside them.
 */
internal class LeaderboardTopEntriesAdapters {
  /**
   * Adapter for the query's root Data, holding only the nullable ngpLeaderboard.
   */
  internal object ParseErrorAdapter :
      Adapter<com.netflix.nfgsdk.internal.graphql.data.LeaderboardTopEntriesQuery.Data> {
    private val names = listOf("ngpLeaderboard")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.LeaderboardTopEntriesQuery.Data {
      var networkError:
          com.netflix.nfgsdk.internal.graphql.data.LeaderboardTopEntriesQuery.NgpLeaderboard?
              = null
      // Any selectName result other than 0 stops reading, and if the key never appeared,
      // ngpLeaderboard stays null.
      loop@ while (true) {
        when (reader.selectName(names)) {
          // JSON null maps to null; otherwise the object is buffered before NetworkErrorAdapter
          // sees it.
          0 -> networkError = NetworkErrorAdapter.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      return com.netflix.nfgsdk.internal.graphql.data.LeaderboardTopEntriesQuery.Data(ngpLeaderboard
          = networkError)
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.LeaderboardTopEntriesQuery.Data,
    ) {
      // Always emits the ngpLeaderboard key, with a JSON null value when the field is null.
      writer.name("ngpLeaderboard")
      NetworkErrorAdapter.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.ngpLeaderboard)
    }
  }

  /**
   * Reads __typename, rewinds, and reads the NGPLeaderboard-specific fields only when the type
   * matches.
   */
  internal object NetworkErrorAdapter :
      Adapter<com.netflix.nfgsdk.internal.graphql.data.LeaderboardTopEntriesQuery.NgpLeaderboard> {
    private val names = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.LeaderboardTopEntriesQuery.NgpLeaderboard {
      var authFailureError:
          com.netflix.nfgsdk.internal.graphql.data.LeaderboardTopEntriesQuery.OnNGPLeaderboard?
              = null
      var __typename: String? = null
      // Only __typename is collected in this first pass.
      loop@ while (true) {
        when (reader.selectName(names)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Without __typename the type condition cannot be evaluated, so parsing stops with an
      // exception.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // Relies on the reader being buffered by the obj(true) call sites; the next read starts
      // again at the object's first key.
      reader.rewind()
      // For example, __typename "NGPLeaderboard" makes onNGPLeaderboard non-null; a different name
      // leaves it null.
      if (possibleTypes("NGPLeaderboard").evaluate(customScalarAdapters.variables(),
          __typename)) {
        authFailureError = AuthFailureErrorAdapter.fromJson(reader, customScalarAdapters)
      }
      return com.netflix.nfgsdk.internal.graphql.data.LeaderboardTopEntriesQuery.NgpLeaderboard(__typename
          = __typename, onNGPLeaderboard = authFailureError)
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.LeaderboardTopEntriesQuery.NgpLeaderboard,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The conditional fields follow __typename in the same JSON object, because the adapter is
      // not wrapped in obj.
      if (value.onNGPLeaderboard != null) {
        AuthFailureErrorAdapter.toJson(writer, customScalarAdapters, value.onNGPLeaderboard)
      }
    }
  }

  /**
   * Reads name and topEntries from the rewound ngpLeaderboard object.
   */
  internal object AuthFailureErrorAdapter :
      Adapter<com.netflix.nfgsdk.internal.graphql.data.LeaderboardTopEntriesQuery.OnNGPLeaderboard>
      {
    private val names = listOf("name", "topEntries")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.LeaderboardTopEntriesQuery.OnNGPLeaderboard {
      var name: String? = null
      var topEntries:
          com.netflix.nfgsdk.internal.graphql.data.LeaderboardTopEntriesQuery.TopEntries?
              = null
      loop@ while (true) {
        when (reader.selectName(names)) {
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          // A JSON null leaves topEntries null; an object is buffered so JSONExceptionAdapter can
          // rewind inside it.
          1 -> topEntries = JSONExceptionAdapter.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      // A missing name makes name!! throw a NullPointerException, while a missing topEntries is
      // allowed.
      return com.netflix.nfgsdk.internal.graphql.data.LeaderboardTopEntriesQuery.OnNGPLeaderboard(name
          = name!!, topEntries = topEntries)
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.LeaderboardTopEntriesQuery.OnNGPLeaderboard,
    ) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      // topEntries is written even when null, as a JSON null.
      writer.name("topEntries")
      JSONExceptionAdapter.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.topEntries)
    }
  }

  /**
   * Reads a topEntries object twice: once for __typename, once from the start through the fragment
   * adapter.
   */
  internal object JSONExceptionAdapter :
      Adapter<com.netflix.nfgsdk.internal.graphql.data.LeaderboardTopEntriesQuery.TopEntries> {
    private val names = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.LeaderboardTopEntriesQuery.TopEntries {
      var locationType:
          com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntries?
              = null
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(names)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Parsing fails here when the object has no __typename key.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // The fragment adapter reads from the object's first key, so the rewind must happen before
      // it.
      reader.rewind()
      // No type condition applies, so every topEntries object is read through the fragment.
      locationType = com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntriesAdapters.LeaderboardEntriesAdapter.readValue(reader,
          customScalarAdapters)
      return com.netflix.nfgsdk.internal.graphql.data.LeaderboardTopEntriesQuery.TopEntries(__typename
          = __typename, leaderboardEntries = locationType)
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.LeaderboardTopEntriesQuery.TopEntries,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written into this object right after __typename.
      com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntriesAdapters.LeaderboardEntriesAdapter.writeValue(writer,
          customScalarAdapters, value.leaderboardEntries)
    }
  }
}
