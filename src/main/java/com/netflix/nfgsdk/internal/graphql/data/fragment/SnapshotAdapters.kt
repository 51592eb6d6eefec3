/*
 * Converts the Snapshot fragment between Apollo JSON and the Snapshot and DirectDownload data
 * classes. SnapshotAdapter reads or writes id, createTimestamp and directDownload. It hands the
 * nested directDownload object to Base64DataAdapter through obj().nullable(), which opens and
 * closes that object and maps JSON null to null. Neither adapter opens its own object, so the
 * caller must already be inside it.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

class SnapshotAdapters {
  /**
   * @see Snapshot.DirectDownload
   */
  object Base64DataAdapter : Adapter<Snapshot.DirectDownload> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "base64Data"
    )

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): Snapshot.DirectDownload = readBase64Data(reader, adapters)

    override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: Snapshot.DirectDownload): Unit = writeBase64Data(writer, adapters, value)

    fun readBase64Data(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Snapshot.DirectDownload {
      var base64Data: String? = null

      // Reads names until selectName gives an index outside RESPONSE_NAMES, which ends the loop; a
      // repeated name overwrites the earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> base64Data = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If base64Data was never read, the !! throws NullPointerException.
      return Snapshot.DirectDownload(
        base64Data = base64Data!!
      )
    }

    fun writeBase64Data(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Snapshot.DirectDownload,
    ) {
      writer.name("base64Data")
      StringAdapter.toJson(writer, customScalarAdapters, value.base64Data)
    }
  }

  /**
   * @see Snapshot
   */
  object SnapshotAdapter : Adapter<Snapshot> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "createTimestamp",
      "directDownload"
    )

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): Snapshot = readSnapshot(reader, adapters)

    override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: Snapshot): Unit = writeSnapshot(writer, adapters, value)

    /**
     * createTimestamp is read with AnyAdapter, so it holds whatever value AnyAdapter builds from
     * the JSON, not a fixed type.
     */
    fun readSnapshot(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Snapshot {
      var id: String? = null
      var createTimestamp: kotlin.Any? = null
      var directDownload: Snapshot.DirectDownload? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> createTimestamp = AnyAdapter.fromJson(reader, customScalarAdapters)
          2 -> directDownload = Base64DataAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // id and createTimestamp must have been read, or the !! throws. directDownload may stay null
      // when its name is missing or its value is JSON null. For example,
      // {"id":"s1","createTimestamp":5,"directDownload":null} gives a Snapshot with id s1 and no
      // directDownload.
      return Snapshot(
        id = id!!,
        createTimestamp = createTimestamp!!,
        directDownload = directDownload
      )
    }

    fun writeSnapshot(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Snapshot,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("createTimestamp")
      AnyAdapter.toJson(writer, customScalarAdapters, value.createTimestamp)

      writer.name("directDownload")
      // A null directDownload is written as JSON null; the names go out in the same order as
      // RESPONSE_NAMES.
      Base64DataAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.directDownload)
    }
  }
}
