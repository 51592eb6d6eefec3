/*
 * Converts an AlertFields fragment to and from JSON, one adapter per nested level.
 * AlertFieldsAdapter reads the five top-level names and hands each nested object to its own
 * adapter. Title and Message each wrap one ErrorValueAdapter result. DismissAction and
 * SecondaryAction each hold a single label, read by LabelAdapter or Label1Adapter. Writing emits
 * the same names in the same order, and every nested object goes through obj() without the
 * buffered flag.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.fragment.ErrorValueAdapters.ErrorValueAdapter

/**
 * Reads and writes the alertFields fragment (on AlertDialog). Each localized text is an object of
 * `__typename` and the localizedStringFields fragment, which ErrorValueAdapter reads in one pass.
 */
class AlertFieldsAdapters {
  object AlertFieldsAdapter : Adapter<AlertFields> {
    /**
     * The position in this list is the index that selectName returns, so it must stay aligned with
     * the when branches; for example "errorCode" is 2 and fills errorCode.
     */
    private val RESPONSE_NAMES = listOf("title", "message", "errorCode", "dismissAction", "secondaryAction")

    /**
     * Any result outside 0..4 ends the loop. No field is asserted with `!!`, so a name that never
     * appears leaves its value null and still yields an AlertFields.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlertFields {
      var title: AlertFields.Title? = null
      var message: AlertFields.Message? = null
      var errorCode: String? = null
      var dismissAction: AlertFields.DismissAction? = null
      var secondaryAction: AlertFields.SecondaryAction? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The nullable() wrapper turns a JSON null into null before TitleAdapter runs, and obj()
          // steps into the nested object around it.
          0 -> title = TitleAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> message = MessageAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          // errorCode is a plain scalar, read directly with no obj() wrapper.
          2 -> errorCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> dismissAction = DismissActionAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          4 -> secondaryAction = SecondaryActionAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AlertFields(title, message, errorCode, dismissAction, secondaryAction)
    }

    /**
     * All five names are written even when their values are null, so a null becomes a JSON null
     * rather than a missing key. The caller opens and closes the enclosing object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AlertFields) {
      writer.name("title")
      TitleAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.title)
      writer.name("message")
      MessageAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.message)
      writer.name("errorCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorCode)
      writer.name("dismissAction")
      DismissActionAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.dismissAction)
      writer.name("secondaryAction")
      SecondaryActionAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.secondaryAction)
    }
  }

  object TitleAdapter : Adapter<AlertFields.Title> {
    /**
     * The whole text object is parsed once, and its __typename is copied onto the wrapper. A Title
     * therefore carries the same type name on itself and inside localizedStringFields.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlertFields.Title =
        ErrorValueAdapter.fromJson(reader, customScalarAdapters).let { AlertFields.Title(it.__typename, it) }

    /**
     * Only localizedStringFields is written; the wrapper's own __typename is not written here. On
     * read it is taken from those fields, so the two agree after any fromJson.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AlertFields.Title) =
        ErrorValueAdapter.toJson(writer, customScalarAdapters, value.localizedStringFields)
  }

  object MessageAdapter : Adapter<AlertFields.Message> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlertFields.Message =
        ErrorValueAdapter.fromJson(reader, customScalarAdapters).let { AlertFields.Message(it.__typename, it) }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AlertFields.Message) =
        ErrorValueAdapter.toJson(writer, customScalarAdapters, value.localizedStringFields)
  }

  /**
   * Same scheme as TitleAdapter. Only the result type differs: DismissAction uses Label, and
   * SecondaryAction uses Label1.
   */
  object LabelAdapter : Adapter<AlertFields.Label> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlertFields.Label =
        ErrorValueAdapter.fromJson(reader, customScalarAdapters).let { AlertFields.Label(it.__typename, it) }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AlertFields.Label) =
        ErrorValueAdapter.toJson(writer, customScalarAdapters, value.localizedStringFields)
  }

  object Label1Adapter : Adapter<AlertFields.Label1> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlertFields.Label1 =
        ErrorValueAdapter.fromJson(reader, customScalarAdapters).let { AlertFields.Label1(it.__typename, it) }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AlertFields.Label1) =
        ErrorValueAdapter.toJson(writer, customScalarAdapters, value.localizedStringFields)
  }

  object DismissActionAdapter : Adapter<AlertFields.DismissAction> {
    private val RESPONSE_NAMES = listOf("label")

    /**
     * A missing or null label gives DismissAction(null) rather than an error, since nothing here
     * is required.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlertFields.DismissAction {
      var label: AlertFields.Label? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> label = LabelAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AlertFields.DismissAction(label)
    }

    /**
     * Writes "label" even when it is null, which mirrors the nullable read.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AlertFields.DismissAction) {
      writer.name("label")
      LabelAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.label)
    }
  }

  object SecondaryActionAdapter : Adapter<AlertFields.SecondaryAction> {
    private val RESPONSE_NAMES = listOf("label")

    /**
     * Same shape as DismissActionAdapter, but it builds Label1 values. A missing label likewise
     * leaves it null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlertFields.SecondaryAction {
      var label: AlertFields.Label1? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> label = Label1Adapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AlertFields.SecondaryAction(label)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AlertFields.SecondaryAction) {
      writer.name("label")
      Label1Adapter.obj().nullable().toJson(writer, customScalarAdapters, value.label)
    }
  }
}
