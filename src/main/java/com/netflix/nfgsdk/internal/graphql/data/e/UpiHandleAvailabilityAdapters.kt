/*
 * Converts the upiHandleAvailability query response into UpiHandleAvailabilityQuery objects and
 * back. The nullable outcome is read by OutcomeAdapter. OutcomeAdapter reads __typename, then
 * rewinds so that AvailableAdapter or UnavailableAdapter can read the same object when the type
 * matches. An available handle may carry a localized description, read in one pass through
 * ErrorValueAdapter. An unavailable handle may carry an alert: its __typename is read first, then
 * AlertFieldsAdapter reads that object again from the start.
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
import com.netflix.nfgsdk.internal.graphql.data.UpiHandleAvailabilityQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFieldsAdapters.AlertFieldsAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.ErrorValueAdapters.ErrorValueAdapter

/**
 * Response adapters of [UpiHandleAvailabilityQuery]. obj(true) buffers the outcome and the alert,
 * so their fragments can rewind and read the same object again.
 */
class UpiHandleAvailabilityAdapters {
  object DataAdapter : Adapter<UpiHandleAvailabilityQuery.Data> {
    private val RESPONSE_NAMES = listOf("upiHandleAvailability")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpiHandleAvailabilityQuery.Data {
      var upiHandleAvailability: UpiHandleAvailabilityQuery.UpiHandleAvailability? = null
      // The loop stops at the first selectName result other than 0.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Buffered with obj(true) because OutcomeAdapter rewinds, and an absent or null key
          // leaves upiHandleAvailability null.
          0 -> upiHandleAvailability = OutcomeAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UpiHandleAvailabilityQuery.Data(upiHandleAvailability)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpiHandleAvailabilityQuery.Data) {
      writer.name("upiHandleAvailability")
      OutcomeAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.upiHandleAvailability)
    }
  }

  object OutcomeAdapter : Adapter<UpiHandleAvailabilityQuery.UpiHandleAvailability> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpiHandleAvailabilityQuery.UpiHandleAvailability {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws IllegalStateException when __typename is missing, so no fragment is read without
      // it.
      check(__typename != null) { "__typename was not found" }

      // Back to the object's start, because the loop above consumed it and AvailableAdapter must
      // still find localizedDescription.
      reader.rewind()
      // For example, __typename "UPIHandleUnavailableError" yields available = null here and an
      // UnavailableAdapter result below, and a typename matching neither leaves both null.
      val available = if (possibleTypes("UPIHandleAvailable").evaluate(customScalarAdapters.variables(), __typename)) {
        AvailableAdapter.fromJson(reader, customScalarAdapters)
      } else null
      // Rewind again, because AvailableAdapter may have moved the reader.
      reader.rewind()
      val unavailable = if (possibleTypes("UPIHandleUnavailableError").evaluate(customScalarAdapters.variables(), __typename)) {
        UnavailableAdapter.fromJson(reader, customScalarAdapters)
      } else null
      return UpiHandleAvailabilityQuery.UpiHandleAvailability(__typename, available, unavailable)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpiHandleAvailabilityQuery.UpiHandleAvailability) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Each present fragment writes its fields into the same object after __typename, and a null
      // fragment writes nothing.
      value.onUPIHandleAvailable?.let { AvailableAdapter.toJson(writer, customScalarAdapters, it) }
      value.onUPIHandleUnavailableError?.let { UnavailableAdapter.toJson(writer, customScalarAdapters, it) }
    }
  }

  object AvailableAdapter : Adapter<UpiHandleAvailabilityQuery.OnUPIHandleAvailable> {
    private val RESPONSE_NAMES = listOf("localizedDescription")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpiHandleAvailabilityQuery.OnUPIHandleAvailable {
      var localizedDescription: UpiHandleAvailabilityQuery.LocalizedDescription? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() without buffering is enough here, because LocalizedDescriptionAdapter reads the
          // object only once and never rewinds.
          0 -> localizedDescription = LocalizedDescriptionAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UpiHandleAvailabilityQuery.OnUPIHandleAvailable(localizedDescription)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpiHandleAvailabilityQuery.OnUPIHandleAvailable) {
      writer.name("localizedDescription")
      LocalizedDescriptionAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.localizedDescription)
    }
  }

  object LocalizedDescriptionAdapter : Adapter<UpiHandleAvailabilityQuery.LocalizedDescription> {
    /**
     * __typename comes from the fragment result rather than from a separate read, so no rewind is
     * needed.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpiHandleAvailabilityQuery.LocalizedDescription =
        ErrorValueAdapter.fromJson(reader, customScalarAdapters).let { UpiHandleAvailabilityQuery.LocalizedDescription(it.__typename, it) }

    /**
     * Only the fragment is written, and the wrapper's __typename is not written on its own.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpiHandleAvailabilityQuery.LocalizedDescription) =
        ErrorValueAdapter.toJson(writer, customScalarAdapters, value.localizedStringFields)
  }

  object UnavailableAdapter : Adapter<UpiHandleAvailabilityQuery.OnUPIHandleUnavailableError> {
    private val RESPONSE_NAMES = listOf("alert")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpiHandleAvailabilityQuery.OnUPIHandleUnavailableError {
      var alert: UpiHandleAvailabilityQuery.Alert? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Buffered because AlertAdapter rewinds after reading __typename, and an absent or null
          // alert stays null.
          0 -> alert = AlertAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UpiHandleAvailabilityQuery.OnUPIHandleUnavailableError(alert)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpiHandleAvailabilityQuery.OnUPIHandleUnavailableError) {
      writer.name("alert")
      AlertAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.alert)
    }
  }

  object AlertAdapter : Adapter<UpiHandleAvailabilityQuery.Alert> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpiHandleAvailabilityQuery.Alert {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing __typename throws IllegalStateException before the fragment is read.
      check(__typename != null) { "__typename was not found" }
      // This rewind relies on the buffered reader from obj(true) in UnavailableAdapter, and it
      // lets AlertFieldsAdapter read the alert from its start.
      reader.rewind()
      return UpiHandleAvailabilityQuery.Alert(__typename, AlertFieldsAdapter.fromJson(reader, customScalarAdapters))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpiHandleAvailabilityQuery.Alert) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields follow __typename in the same object.
      AlertFieldsAdapter.toJson(writer, customScalarAdapters, value.alertFields)
    }
  }
}
