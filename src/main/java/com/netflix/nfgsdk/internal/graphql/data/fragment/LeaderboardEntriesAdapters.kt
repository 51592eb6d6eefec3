/*
 * Converts the LeaderboardEntries fragment between JSON and objects through a chain of adapters
 * that follows its nesting. LeaderboardEntriesAdapter reads pageInfo and edges, and EdgeAdapter
 * reads each edge's node. PageInfoAdapter and NodeAdapter each read __typename, rewind, and pass
 * the same object to PageInfoAdapters.PageInfoAdapter or
 * LeaderboardEntryAdapters.LeaderboardEntryAdapter. Each of those two rewinding adapters is
 * reached through obj(true), which buffers the object so the rewind can happen. EdgeAdapter never
 * rewinds and is reached through plain obj().
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

class LeaderboardEntriesAdapters {

  /**
   * readValue and writeValue must stay in step so that a written LeaderboardEntries reads back
   * equal.
   */
  object LeaderboardEntriesAdapter : Adapter<LeaderboardEntries> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardEntries {
      return readValue(reader, customScalarAdapters)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LeaderboardEntries,
    ) {
      writeValue(writer, customScalarAdapters, value)
    }

    /**
     * These positions are the indices that selectName returns: 0 for pageInfo and 1 for edges.
     */
    private val RESPONSE_NAMES = listOf("pageInfo", "edges")

    fun readValue(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardEntries {
      var _pageInfo: LeaderboardEntries.PageInfo? = null
      var _edges: List<LeaderboardEntries.Edge>? = null
      while (true) {
        // For {"edges":[…],"pageInfo":{…}}, selectName yields 1, then 0, then a result that
        // matches no branch and breaks the loop, so field order in the response does not matter.
        when (reader.selectName(RESPONSE_NAMES)) {
          // Buffered because PageInfoAdapter rewinds the reader after reading __typename.
          0 -> _pageInfo = PageInfoAdapter.obj(true).fromJson(reader, customScalarAdapters)
          // No buffering is needed because EdgeAdapter never rewinds, and list() reads every array
          // element with it.
          1 -> _edges = EdgeAdapter.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return LeaderboardEntries(
        pageInfo = _pageInfo!!,
        edges = _edges!!
      )
    }

    /**
     * Writes pageInfo before edges, and readValue accepts either order, so the pair reads back
     * equal.
     */
    fun writeValue(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LeaderboardEntries,
    ) {
      writer.name("pageInfo")
      PageInfoAdapter.obj(true).toJson(writer, customScalarAdapters, value.pageInfo)
      writer.name("edges")
      EdgeAdapter.obj().list().toJson(writer, customScalarAdapters, value.edges)
    }
  }

  object PageInfoAdapter : Adapter<LeaderboardEntries.PageInfo> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardEntries.PageInfo {
      return readValue(reader, customScalarAdapters)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LeaderboardEntries.PageInfo,
    ) {
      writeValue(writer, customScalarAdapters, value)
    }

    /**
     * The other pageInfo fields are read after the rewind by PageInfoAdapters.PageInfoAdapter.
     */
    private val RESPONSE_NAMES = listOf("__typename")

    fun readValue(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardEntries.PageInfo {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws IllegalStateException when the pageInfo object carries no __typename, before the
      // fragment adapter runs.
      checkNotNull(__typename) {
        "__typename was not found"
      }
      // The fragment adapter reads the whole object again, so start from its beginning
      reader.rewind()
      val __discriminator = PageInfoAdapters.PageInfoAdapter.fromJson(reader, customScalarAdapters)

      return LeaderboardEntries.PageInfo(
        __typename = __typename,
        pageInfo = __discriminator
      )
    }

    fun writeValue(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LeaderboardEntries.PageInfo,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No name is written first, so the fragment's fields join __typename in the single object
      // that the obj(true) wrapper opens.
      PageInfoAdapters.PageInfoAdapter.toJson(writer, customScalarAdapters, value.pageInfo)
    }
  }

  object EdgeAdapter : Adapter<LeaderboardEntries.Edge> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardEntries.Edge {
      return readValue(reader, customScalarAdapters)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LeaderboardEntries.Edge,
    ) {
      writeValue(writer, customScalarAdapters, value)
    }

    private val RESPONSE_NAMES = listOf("node")

    fun readValue(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardEntries.Edge {
      var _node: LeaderboardEntries.Node? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Buffered because NodeAdapter rewinds after reading __typename.
          0 -> _node = NodeAdapter.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An edge without a node makes !! throw NullPointerException.
      return LeaderboardEntries.Edge(
        node = _node!!
      )
    }

    fun writeValue(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LeaderboardEntries.Edge,
    ) {
      writer.name("node")
      NodeAdapter.obj(true).toJson(writer, customScalarAdapters, value.node)
    }
  }

  object NodeAdapter : Adapter<LeaderboardEntries.Node> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardEntries.Node {
      return readValue(reader, customScalarAdapters)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LeaderboardEntries.Node,
    ) {
      writeValue(writer, customScalarAdapters, value)
    }

    private val RESPONSE_NAMES = listOf("__typename")

    fun readValue(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardEntries.Node {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // This is the same check as in PageInfoAdapter: a node with no __typename throws
      // IllegalStateException.
      checkNotNull(__typename) {
        "__typename was not found"
      }
      // The fragment adapter reads the whole object again, so start from its beginning
      reader.rewind()
      val __discriminator = LeaderboardEntryAdapters.LeaderboardEntryAdapter.fromJson(reader, customScalarAdapters)

      // The result keeps both the typename and the entry, and both were parsed from the same JSON
      // object.
      return LeaderboardEntries.Node(
        __typename = __typename,
        leaderboardEntry = __discriminator
      )
    }

    fun writeValue(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LeaderboardEntries.Node,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Emits the entry's fields after __typename in the same object, which mirrors how readValue
      // splits them.
      LeaderboardEntryAdapters.LeaderboardEntryAdapter.toJson(writer, customScalarAdapters, value.leaderboardEntry)
    }
  }
}
