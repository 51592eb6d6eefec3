package com.netflix.nfgsdk.internal.graphql.data.e

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.EventSender.AuthFailureError
import com.netflix.nfgsdk.internal.graphql.data.EventSender.JSONException
import com.netflix.nfgsdk.internal.graphql.data.EventSender.NetworkError

/**
 * Nothing here rewinds the reader, so obj() is used without buffering.
 */
class EventSenderAdapters {
  object AuthFailureErrorAdapter : Adapter<AuthFailureError> {
    private val names = listOf("ngpProgress_slots")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AuthFailureError {
      var slots: List<com.netflix.nfgsdk.internal.graphql.data.EventSender.NetworkError>? =
          null

      loop@while (true) {
        when (reader.selectName(names)) {
          // An empty array gives an empty list. Elements are not wrapped in nullable().
          0 -> slots =
              NetworkErrorAdapter.obj().list().fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      // ngpProgress_slots is required, and !! throws NullPointerException when it is absent.
      return AuthFailureError(slots!!)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AuthFailureError
    ) {
      writer.name("ngpProgress_slots")
      NetworkErrorAdapter.obj().list().toJson(writer, customScalarAdapters,
          value.JSONException())
    }
  }

  object NetworkErrorAdapter : Adapter<NetworkError> {
    private val names = listOf("slotClientId", "currentSnapshot")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NetworkError {
      var slotClientId: kotlin.String? = null
      var currentSnapshot: JSONException? = null

      loop@while (true) {
        when (reader.selectName(names)) {
          0 -> slotClientId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> currentSnapshot = JSONExceptionAdapter.obj().fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      // slotClientId and currentSnapshot may appear in either order, but both must be present or
      // !! throws.
      return NetworkError(slotClientId!!, currentSnapshot!!)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NetworkError
    ) {
      writer.name("slotClientId")
      StringAdapter.toJson(writer, customScalarAdapters, value.NoConnectionError())
      writer.name("currentSnapshot")
      JSONExceptionAdapter.obj().toJson(writer, customScalarAdapters, value.JSONException())
    }
  }

  object JSONExceptionAdapter : Adapter<JSONException> {
    private val names = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JSONException {
      var id: kotlin.String? = null

      loop@while (true) {
        when (reader.selectName(names)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // id is required, and a missing id throws NullPointerException.
      return JSONException(id!!)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: JSONException
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.JSONException())
    }
  }
}
