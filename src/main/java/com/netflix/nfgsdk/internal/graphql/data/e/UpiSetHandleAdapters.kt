/*
 * Converts the upiSetHandle mutation response into UpiSetHandleMutation objects and back.
 * OutcomeAdapter reads __typename through the companion's readTypename, then rewinds the buffered
 * object before each of four type checks. Because of that, the success fragment or one of three
 * error fragments can read the object from its start. The three error fragments share one shape,
 * __typename plus an optional alert, so readError and writeError serve all of them, and the
 * outcome maps the shared Pair into each error's own types. Alerts are carried as Pair<String,
 * AlertFields> through AlertAdapter.
 */
package com.netflix.nfgsdk.internal.graphql.data.e

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.UpiSetHandleMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFieldsAdapters.AlertFieldsAdapter

/**
 * Response adapters of [UpiSetHandleMutation]. obj(true) buffers the outcome and each alert, so
 * their fragments can rewind and read the same object again.
 */
class UpiSetHandleAdapters {
  object DataAdapter : Adapter<UpiSetHandleMutation.Data> {
    private val RESPONSE_NAMES = listOf("upiSetHandle")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpiSetHandleMutation.Data {
      var upiSetHandle: UpiSetHandleMutation.UpiSetHandle? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Buffered with obj(true) because OutcomeAdapter rewinds up to four times, and an absent
          // or null key leaves upiSetHandle null.
          0 -> upiSetHandle = OutcomeAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UpiSetHandleMutation.Data(upiSetHandle)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpiSetHandleMutation.Data) {
      writer.name("upiSetHandle")
      OutcomeAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.upiSetHandle)
    }
  }

  object OutcomeAdapter : Adapter<UpiSetHandleMutation.UpiSetHandle> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpiSetHandleMutation.UpiSetHandle {
      // Throws IllegalStateException when __typename is missing, before any fragment is read.
      val __typename = readTypename(reader, customScalarAdapters)
      // Each possibleTypes set here has one type, so on(type) holds only when __typename equals
      // that type.
      fun on(type: String) = possibleTypes(type).evaluate(customScalarAdapters.variables(), __typename)

      // readTypename consumed the object, so rewinding lets SuccessAdapter find handle.
      reader.rewind()
      val success = if (on("UPISetHandleSuccess")) SuccessAdapter.fromJson(reader, customScalarAdapters) else null
      reader.rewind()
      // For example, __typename "UPIHandleModerationError" sets only moderation and leaves
      // success, validation and unavailable null, and a typename matching none leaves all four
      // null.
      val validation = if (on("UPIHandleValidationError")) readError(reader, customScalarAdapters)
          .let { (typename, alert) -> UpiSetHandleMutation.OnUPIHandleValidationError(typename, alert?.let { UpiSetHandleMutation.Alert(it.first, it.second) }) } else null
      // Each error branch starts again from the beginning, because an earlier read may have moved
      // the reader.
      reader.rewind()
      val moderation = if (on("UPIHandleModerationError")) readError(reader, customScalarAdapters)
          .let { (typename, alert) -> UpiSetHandleMutation.OnUPIHandleModerationError(typename, alert?.let { UpiSetHandleMutation.Alert1(it.first, it.second) }) } else null
      reader.rewind()
      val unavailable = if (on("UPIHandleUnavailableError")) readError(reader, customScalarAdapters)
          .let { (typename, alert) -> UpiSetHandleMutation.OnUPIHandleUnavailableError(typename, alert?.let { UpiSetHandleMutation.Alert2(it.first, it.second) }) } else null
      return UpiSetHandleMutation.UpiSetHandle(__typename, success, validation, moderation, unavailable)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpiSetHandleMutation.UpiSetHandle) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Fragments that are present are written into the same object after __typename, and null
      // ones write nothing.
      value.onUPISetHandleSuccess?.let { SuccessAdapter.toJson(writer, customScalarAdapters, it) }
      // Each error's alert is turned back into a Pair of its __typename and alertFields before it
      // goes to writeError.
      value.onUPIHandleValidationError?.let { writeError(writer, customScalarAdapters, it.__typename, it.alert?.let { a -> a.__typename to a.alertFields }) }
      value.onUPIHandleModerationError?.let { writeError(writer, customScalarAdapters, it.__typename, it.alert?.let { a -> a.__typename to a.alertFields }) }
      value.onUPIHandleUnavailableError?.let { writeError(writer, customScalarAdapters, it.__typename, it.alert?.let { a -> a.__typename to a.alertFields }) }
    }
  }

  object SuccessAdapter : Adapter<UpiSetHandleMutation.OnUPISetHandleSuccess> {
    private val RESPONSE_NAMES = listOf("handle")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpiSetHandleMutation.OnUPISetHandleSuccess {
      var handle: UpiSetHandleMutation.Handle? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // handle is read once without buffering, and an absent or null key leaves it null.
          0 -> handle = HandleAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UpiSetHandleMutation.OnUPISetHandleSuccess(handle)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpiSetHandleMutation.OnUPISetHandleSuccess) {
      writer.name("handle")
      HandleAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.handle)
    }
  }

  object HandleAdapter : Adapter<UpiSetHandleMutation.Handle> {
    private val RESPONSE_NAMES = listOf("__typename", "fullHandle")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpiSetHandleMutation.Handle {
      var __typename: String? = null
      var fullHandle: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> fullHandle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Handle needs __typename, so a missing one throws NullPointerException, while fullHandle
      // may be missing or null.
      return UpiSetHandleMutation.Handle(__typename!!, fullHandle)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpiSetHandleMutation.Handle) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("fullHandle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullHandle)
    }
  }

  /** An alert as `__typename` and the alertFields fragment read from the same buffered object. */
  object AlertAdapter : Adapter<Pair<String, AlertFields>> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Pair<String, AlertFields> {
      val __typename = readTypename(reader, customScalarAdapters)
      // This rewind depends on the buffered reader that readError and writeError get from
      // obj(true), and it lets AlertFieldsAdapter read the alert from its start.
      reader.rewind()
      return __typename to AlertFieldsAdapter.fromJson(reader, customScalarAdapters)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Pair<String, AlertFields>) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.first)
      // The fragment's fields go into the same object after __typename.
      AlertFieldsAdapter.toJson(writer, customScalarAdapters, value.second)
    }
  }

  private companion object {
    private val TYPENAME = listOf("__typename")
    /**
     * Index 0 is __typename and index 1 is alert, which matches the when branches in readError.
     */
    private val ERROR_NAMES = listOf("__typename", "alert")

    /**
     * Reads only __typename and leaves the reader for the caller to rewind, and the loop stops at
     * the first selectName result other than 0.
     */
    fun readTypename(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): String {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(TYPENAME)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      check(__typename != null) { "__typename was not found" }
      return __typename
    }

    /** The fields the three error fragments share: their `__typename` and their alert. */
    fun readError(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Pair<String, Pair<String, AlertFields>?> {
      var __typename: String? = null
      var alert: Pair<String, AlertFields>? = null
      while (true) {
        when (reader.selectName(ERROR_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // Buffered because AlertAdapter rewinds, and an absent or null alert gives null.
          1 -> alert = AlertAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // readTypename has already checked __typename on this same object, so it is found again
      // after the rewind.
      return __typename!! to alert
    }

    fun writeError(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, __typename: String, alert: Pair<String, AlertFields>?) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, __typename)
      writer.name("alert")
      // A null alert is written through the nullable wrapper, so the alert key always appears in
      // the output.
      AlertAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, alert)
    }
  }
}
