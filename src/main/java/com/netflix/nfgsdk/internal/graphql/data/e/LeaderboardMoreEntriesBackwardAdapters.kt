/*
 * Converts the JSON response of the backward "more entries" leaderboard query to and from its
 * Kotlin model classes through Apollo adapters, and each adapter object handles the model type
 * named in its type parameter rather than the one its own name suggests. Reading goes down four
 * levels: the root's optional ngpLeaderboard object, a type check on its __typename, the
 * NGPLeaderboard name and optional moreEntries, and finally the shared leaderboard-entries
 * fragment. Both type-checked levels read their object twice, first to find __typename and then
 * after reader.rewind() for the remaining fields, so their callers wrap them in obj(true). Writing
 * follows the same field order as reading.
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
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesBackwardQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntriesAdapters

class LeaderboardMoreEntriesBackwardAdapters {
  /**
   * Root adapter whose only field, ngpLeaderboard, may be absent or JSON null and then stays null.
   */
  object NoConnectionError: Adapter<LeaderboardMoreEntriesBackwardQuery.NetworkError> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardMoreEntriesBackwardQuery.NetworkError {
      return readNetworkError(reader, customScalarAdapters)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardMoreEntriesBackwardQuery.NetworkError) {
      writeNetworkError(writer, customScalarAdapters, value)
    }

    fun readNetworkError(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardMoreEntriesBackwardQuery.NetworkError {
      var ngpLeaderboard: LeaderboardMoreEntriesBackwardQuery.JSONException? = null
      while (true) {
        // selectName returns the index of the next key found in RESPONSE_NAMES and skips other
        // keys; the loop ends once it reports no further match.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object so AuthFailureError can rewind it, and nullable()
          // turns JSON null into a null field without calling the inner adapter.
          0 -> ngpLeaderboard = AuthFailureError.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return LeaderboardMoreEntriesBackwardQuery.NetworkError(
        ngpLeaderboard
      )
    }

    fun writeNetworkError(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardMoreEntriesBackwardQuery.NetworkError) {
      // The key is always written, so a null value comes out as ngpLeaderboard: null rather than
      // being left out.
      writer.name("ngpLeaderboard")
      AuthFailureError.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpLeaderboard)
    }
    private val RESPONSE_NAMES = listOf("ngpLeaderboard")
  }

  /**
   * Reads the ngpLeaderboard object by its type; it calls reader.rewind(), so it must be given a
   * buffered reader, as obj(true) provides.
   */
  object AuthFailureError: Adapter<LeaderboardMoreEntriesBackwardQuery.JSONException> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardMoreEntriesBackwardQuery.JSONException {
      return readJsonException(reader, customScalarAdapters)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardMoreEntriesBackwardQuery.JSONException) {
      writeJsonException(writer, customScalarAdapters, value)
    }

    fun readJsonException(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardMoreEntriesBackwardQuery.JSONException {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // This first pass keeps only __typename and skips every other key.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without __typename the type check below cannot run, so a missing value throws
      // IllegalStateException with this message.
      checkNotNull(__typename) {
        "__typename was not found"
      }

      // Read the object again for the fields of the concrete type
      reader.rewind()
      var onNGPLeaderboard: LeaderboardMoreEntriesBackwardQuery.AuthFailureError? = null
      // For example, __typename "NGPLeaderboard" passes and name and moreEntries are read, while
      // any other typename keeps that typename and leaves onNGPLeaderboard null.
      if(possibleTypes("NGPLeaderboard").evaluate(customScalarAdapters.variables(), __typename)) {
        onNGPLeaderboard = ParseError.readAuthFailureError(reader, customScalarAdapters)
      }

      return LeaderboardMoreEntriesBackwardQuery.JSONException(
        __typename,
        onNGPLeaderboard
      )
    }

    fun writeJsonException(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardMoreEntriesBackwardQuery.JSONException) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Concrete fields go into the same JSON object after __typename, and only when they were
      // read.
      value.onNGPLeaderboard?.let { ParseError.writeAuthFailureError(writer, customScalarAdapters, it) }
    }
    private val RESPONSE_NAMES = listOf("__typename")
  }

  object ParseError: Adapter<LeaderboardMoreEntriesBackwardQuery.AuthFailureError> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardMoreEntriesBackwardQuery.AuthFailureError {
      return readAuthFailureError(reader, customScalarAdapters)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardMoreEntriesBackwardQuery.AuthFailureError) {
      writeAuthFailureError(writer, customScalarAdapters, value)
    }

    fun readAuthFailureError(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardMoreEntriesBackwardQuery.AuthFailureError {
      var name: String? = null
      var moreEntries: LeaderboardMoreEntriesBackwardQuery.ParseError? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          // Buffered for the same reason as above, because the JSONException adapter rewinds
          // moreEntries to read it twice.
          1 -> moreEntries = JSONException.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // name!! throws NullPointerException when the name key was absent; moreEntries stays null
      // when absent or JSON null.
      return LeaderboardMoreEntriesBackwardQuery.AuthFailureError(
        name!!,
        moreEntries
      )
    }

    fun writeAuthFailureError(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardMoreEntriesBackwardQuery.AuthFailureError) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)

      writer.name("moreEntries")
      JSONException.obj(true).nullable().toJson(writer, customScalarAdapters, value.moreEntries)
    }
    private val RESPONSE_NAMES = listOf(
            "name",
            "moreEntries",
        )
  }

  object JSONException: Adapter<LeaderboardMoreEntriesBackwardQuery.ParseError> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardMoreEntriesBackwardQuery.ParseError {
      return readParseError(reader, customScalarAdapters)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardMoreEntriesBackwardQuery.ParseError) {
      writeParseError(writer, customScalarAdapters, value)
    }

    /**
     * Reads the moreEntries object, whose fields beyond __typename all come from the shared
     * leaderboard-entries fragment.
     */
    fun readParseError(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardMoreEntriesBackwardQuery.ParseError {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing __typename throws IllegalStateException here before the fragment is read.
      checkNotNull(__typename) {
        "__typename was not found"
      }

      // Read the object again for the fragment fields
      reader.rewind()
      // The fragment adapter reads its own fields from the rewound reader, and the result is
      // stored as leaderboardEntries.
      val request = LeaderboardEntriesAdapters.LeaderboardEntriesAdapter.readValue(
        reader, customScalarAdapters
      )

      return LeaderboardMoreEntriesBackwardQuery.ParseError(
        __typename,
        request
      )
    }

    fun writeParseError(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardMoreEntriesBackwardQuery.ParseError) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Fragment fields are written flat into the same object after __typename, not nested under a
      // key of their own.
      LeaderboardEntriesAdapters.LeaderboardEntriesAdapter.writeValue(
        writer, customScalarAdapters, value.leaderboardEntries
      )
    }
    private val RESPONSE_NAMES = listOf(
            "__typename",
    )
  }

}
