/*
 * Converts the JSON result of the slot-id progress query into Data objects and back, using three
 * nested Apollo adapters. Data holds a list of NgpProgress_slot, each slot holds a client id
 * string and a CurrentSnapshot, and each snapshot holds an id. Each outer adapter hands the nested
 * value to the next one through obj() and list(). Reading accepts the keys in any order, while
 * writing emits them in a fixed order.
 */
package com.netflix.nfgsdk.internal.graphql.data.e

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.NgpProgressGetSlotIdsQuery.CurrentSnapshot
import com.netflix.nfgsdk.internal.graphql.data.NgpProgressGetSlotIdsQuery.Data
import com.netflix.nfgsdk.internal.graphql.data.NgpProgressGetSlotIdsQuery.NgpProgress_slot

class EventSenderAdapters {
  object AuthFailureErrorAdapter : Adapter<Data> {
    private val names = listOf("ngpProgress_slots")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Data {
      var slots: List<NgpProgress_slot>? =
          null

      // selectName matches the next key against names and yields its index, and any other result
      // ends the loop. For example
      // {"ngpProgress_slots":[{"slotClientId":"a","currentSnapshot":{"id":"s1"}}]} yields one slot
      // with client id a and snapshot id s1.
      loop@while (true) {
        when (reader.selectName(names)) {
          0 -> slots =
              NetworkErrorAdapter.obj().list().fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      // The list is required: if the key never appeared, slots is still null and !! throws
      // NullPointerException instead of returning partial data.
      return Data(slots!!)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Data
    ) {
      writer.name("ngpProgress_slots")
      // obj() wraps the slot adapter so each list element is written as its own JSON object around
      // the two slot fields.
      NetworkErrorAdapter.obj().list().toJson(writer, customScalarAdapters,
          value.ngpProgress_slots)
    }
  }

  object NetworkErrorAdapter : Adapter<NgpProgress_slot> {
    private val names = listOf("slotClientId", "currentSnapshot")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpProgress_slot {
      var slotClientId: kotlin.String? = null
      var currentSnapshot: CurrentSnapshot? = null

      loop@while (true) {
        when (reader.selectName(names)) {
          0 -> slotClientId = StringAdapter.fromJson(reader, customScalarAdapters)
          // The snapshot is a nested object, so obj() opens and closes it around the read of the
          // id.
          1 -> currentSnapshot = JSONExceptionAdapter.obj().fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      // Both fields must have been seen, and a missing one makes !! throw.
      return NgpProgress_slot(slotClientId!!, currentSnapshot!!)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NgpProgress_slot
    ) {
      writer.name("slotClientId")
      StringAdapter.toJson(writer, customScalarAdapters, value.slotClientId)
      writer.name("currentSnapshot")
      JSONExceptionAdapter.obj().toJson(writer, customScalarAdapters, value.currentSnapshot)
    }
  }

  object JSONExceptionAdapter : Adapter<CurrentSnapshot> {
    private val names = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CurrentSnapshot {
      var id: kotlin.String? = null

      loop@while (true) {
        when (reader.selectName(names)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return CurrentSnapshot(id!!)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CurrentSnapshot
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}
