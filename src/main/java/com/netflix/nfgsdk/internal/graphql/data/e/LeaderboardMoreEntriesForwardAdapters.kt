/*
 * Converts the data of LeaderboardMoreEntriesForwardQuery between JSON and its model classes by
 * walking down nested adapters. The path runs from the root ngpLeaderboard object, to its
 * __typename and an NGPLeaderboard type condition, to the name and moreEntries fields under that
 * condition, and finally to entries read through the LeaderboardEntries fragment adapter. The two
 * adapters that need __typename before anything else are reached only through obj(true), so the
 * reader they get is buffered and reader.rewind() can send them back to the object's start for a
 * second pass. On output, type-conditional and fragment fields go into the same JSON object as
 * their __typename.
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

internal class LeaderboardMoreEntriesForwardAdapters {
  /**
   * Root adapter for the query's Data, whose only field is the nullable ngpLeaderboard object.
   */
  internal object JSONExceptionAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesForwardQuery.Data> {
    private val names = listOf("ngpLeaderboard")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesForwardQuery.Data {
      var networkError:
          com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesForwardQuery.NgpLeaderboard? = null
      // Reads keys until selectName returns something other than 0, so a response without
      // ngpLeaderboard yields a null field rather than an error.
      loop@ while (true) {
        when (reader.selectName(names)) {
          // A JSON null becomes a null ngpLeaderboard, while an object is buffered by obj(true)
          // first, which the rewind in NetworkErrorAdapter depends on.
          0 -> networkError = NetworkErrorAdapter.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      return com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesForwardQuery.Data(ngpLeaderboard = networkError)
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesForwardQuery.Data,
    ) {
      // The key is written even when ngpLeaderboard is null, and nullable() then writes a JSON
      // null.
      writer.name("ngpLeaderboard")
      NetworkErrorAdapter.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.ngpLeaderboard)
    }
  }

  /**
   * Reads an ngpLeaderboard object in two passes: first only __typename, then, after rewinding,
   * the fields that apply to that type.
   */
  internal object NetworkErrorAdapter :
      Adapter<com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesForwardQuery.NgpLeaderboard> {
    private val names = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesForwardQuery.NgpLeaderboard {
      var authFailureError:
          com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesForwardQuery.OnNGPLeaderboard? = null
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(names)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // A missing __typename fails the whole parse, since the type check below needs it.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // Returns to the start of the buffered object so AuthFailureErrorAdapter can read name and
      // moreEntries from it.
      reader.rewind()
      // Example: a __typename of "NGPLeaderboard" fills onNGPLeaderboard from the same object,
      // while any other type name leaves it null and the remaining fields unread.
      if (possibleTypes("NGPLeaderboard").evaluate(customScalarAdapters.variables(),
          __typename)) {
        authFailureError = AuthFailureErrorAdapter.fromJson(reader, customScalarAdapters)
      }
      return com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesForwardQuery.NgpLeaderboard(__typename = __typename,
          onNGPLeaderboard = authFailureError)
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesForwardQuery.NgpLeaderboard,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Called directly rather than through obj, so name and moreEntries land in this same object
      // next to __typename.
      if (value.onNGPLeaderboard != null) {
        AuthFailureErrorAdapter.toJson(writer, customScalarAdapters, value.onNGPLeaderboard)
      }
    }
  }

  /**
   * Reads the fields under the NGPLeaderboard type condition from the object NetworkErrorAdapter
   * has just rewound.
   */
  internal object AuthFailureErrorAdapter :
      Adapter<com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesForwardQuery.OnNGPLeaderboard> {
    private val names = listOf("name", "moreEntries")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesForwardQuery.OnNGPLeaderboard {
      var name: String? = null
      var moreEntries:
          com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesForwardQuery.MoreEntries? = null
      loop@ while (true) {
        when (reader.selectName(names)) {
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          // moreEntries may be JSON null; an object goes through obj(true) so
          // NoConnectionErrorAdapter can rewind inside it.
          1 -> moreEntries = NoConnectionErrorAdapter.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      // name is required: without a name key, name!! throws a NullPointerException, while
      // moreEntries may stay null.
      return com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesForwardQuery.OnNGPLeaderboard(name = name!!,
          moreEntries = moreEntries)
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesForwardQuery.OnNGPLeaderboard,
    ) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("moreEntries")
      NoConnectionErrorAdapter.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.moreEntries)
    }
  }

  /**
   * Reads a moreEntries object: __typename first, then the whole object again through the
   * LeaderboardEntries fragment adapter.
   */
  internal object NoConnectionErrorAdapter :
      Adapter<com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesForwardQuery.MoreEntries> {
    private val names = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesForwardQuery.MoreEntries {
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
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // The fragment adapter must see the object from its beginning to find its own fields, so the
      // rewind comes before readValue.
      reader.rewind()
      // Unlike NetworkErrorAdapter there is no type check here, so the fragment is read whatever
      // __typename holds.
      locationType = com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntriesAdapters.LeaderboardEntriesAdapter.readValue(reader,
          customScalarAdapters)
      return com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesForwardQuery.MoreEntries(__typename = __typename,
          leaderboardEntries = locationType)
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesForwardQuery.MoreEntries,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // writeValue adds the fragment's fields to this same object after __typename, with no nested
      // object of its own.
      com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntriesAdapters.LeaderboardEntriesAdapter.writeValue(writer,
          customScalarAdapters, value.leaderboardEntries)
    }
  }
}
