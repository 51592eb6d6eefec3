/*
 * Decodes and encodes a polymorphic stat outcome whose variant is picked by its __typename.
 * StatResultAdapter reads __typename first. Then, for each of three candidate types, it rewinds
 * the reader and runs the matching variant adapter over the same object only when the type
 * matches, leaving the other variants null. The variant adapters expose read and write methods
 * that handle just their own fields, so StatResultAdapter can merge them into one object. Writing
 * mirrors this: __typename first, then the fields of whichever variants are non-null.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

class StatResultAdapters {
  /**
   * @see StatOutcome.OnNGPStat_ArchivedStatDefinitionError
   */
  object ArchivedStatDefinitionErrorAdapter : Adapter<StatOutcome.OnNGPStat_ArchivedStatDefinitionError> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters):
        StatOutcome.OnNGPStat_ArchivedStatDefinitionError = readArchivedStatDefinitionError(reader, adapters)

    override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      `value`: StatOutcome.OnNGPStat_ArchivedStatDefinitionError,
    ): Unit = writeArchivedStatDefinitionError(writer, adapters, value)

    /**
     * Reads only __typename, and the loop stops at the first index outside the list. If the field
     * never appeared, the !! below throws NullPointerException.
     */
    fun readArchivedStatDefinitionError(reader: JsonReader, customScalarAdapters:
        CustomScalarAdapters): StatOutcome.OnNGPStat_ArchivedStatDefinitionError {
      var typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return StatOutcome.OnNGPStat_ArchivedStatDefinitionError(
        __typename = typename!!
      )
    }

    /**
     * Emits only the __typename field, into an object the caller has already opened.
     */
    fun writeArchivedStatDefinitionError(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: StatOutcome.OnNGPStat_ArchivedStatDefinitionError,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }

  /**
   * @see StatOutcome.OnNGPStat_UnknownStatDefinitionError
   */
  object UnknownStatDefinitionErrorAdapter : Adapter<StatOutcome.OnNGPStat_UnknownStatDefinitionError> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters):
        StatOutcome.OnNGPStat_UnknownStatDefinitionError = readUnknownStatDefinitionError(reader, adapters)

    override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      `value`: StatOutcome.OnNGPStat_UnknownStatDefinitionError,
    ): Unit = writeUnknownStatDefinitionError(writer, adapters, value)

    /**
     * Does the same single-field read as the archived variant, so a missing __typename throws
     * through !!.
     */
    fun readUnknownStatDefinitionError(reader: JsonReader, customScalarAdapters:
        CustomScalarAdapters): StatOutcome.OnNGPStat_UnknownStatDefinitionError {
      var typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return StatOutcome.OnNGPStat_UnknownStatDefinitionError(
        __typename = typename!!
      )
    }

    fun writeUnknownStatDefinitionError(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: StatOutcome.OnNGPStat_UnknownStatDefinitionError,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }

  /**
   * @see StatOutcome.OnNGPStat_SubmitStatValueSuccess
   */
  object SubmitStatValueSuccessAdapter : Adapter<StatOutcome.OnNGPStat_SubmitStatValueSuccess> {
    /**
     * selectName returns indices 0, 1 and 2 for these names, matching the three branches below in
     * this order.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
      "statDefinitionName",
      "statValue",
      "aggregatedStatValue"
    )

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters):
        StatOutcome.OnNGPStat_SubmitStatValueSuccess = readSubmitStatValueSuccess(reader, adapters)

    override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      `value`: StatOutcome.OnNGPStat_SubmitStatValueSuccess,
    ): Unit = writeSubmitStatValueSuccess(writer, adapters, value)

    fun readSubmitStatValueSuccess(reader: JsonReader, customScalarAdapters:
        CustomScalarAdapters): StatOutcome.OnNGPStat_SubmitStatValueSuccess {
      var statDefinitionName: String? = null
      // AnyAdapter reads the stat values untyped, so these variables can hold any JSON value
      // rather than one fixed scalar type.
      var statValue: kotlin.Any? = null
      var aggregatedStatValue: kotlin.Any? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> statDefinitionName = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> statValue = AnyAdapter.fromJson(reader, customScalarAdapters)
          2 -> aggregatedStatValue = AnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // All three fields are required. If any one is absent, its variable stays null and its !!
      // throws NullPointerException.
      return StatOutcome.OnNGPStat_SubmitStatValueSuccess(
        statDefinitionName = statDefinitionName!!,
        statValue = statValue!!,
        aggregatedStatValue = aggregatedStatValue!!
      )
    }

    /**
     * Writes the three fields in the order the reader lists them, without opening an object of its
     * own.
     */
    fun writeSubmitStatValueSuccess(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: StatOutcome.OnNGPStat_SubmitStatValueSuccess,
    ) {
      writer.name("statDefinitionName")
      StringAdapter.toJson(writer, customScalarAdapters, value.statDefinitionName)

      writer.name("statValue")
      AnyAdapter.toJson(writer, customScalarAdapters, value.statValue)

      writer.name("aggregatedStatValue")
      AnyAdapter.toJson(writer, customScalarAdapters, value.aggregatedStatValue)
    }
  }

  /**
   * @see StatResult
   */
  object StatResultAdapter : Adapter<StatOutcome> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): StatOutcome =
        readStatResult(reader, adapters)

    override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      `value`: StatOutcome,
    ): Unit = writeStatResult(writer, adapters, value)

    /**
     * The first pass looks only for __typename. The variant reads below need the object's fields
     * again, so the reader is rewound before each of them.
     */
    fun readStatResult(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatOutcome {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // No variant can be chosen without a type, so a missing __typename fails here with a message
      // instead of at a later !!.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }

      // rewind returns the reader to the start of the current object, so each variant read sees
      // every field. Without it, a later pass would begin where the previous one stopped.
      reader.rewind()
      // Each check is true only when __typename matches that variant. For example, __typename
      // NGPStat_SubmitStatValueSuccess fills submitStatValueSuccess and leaves both error fields
      // null.
      val submitStatValueSuccess = if (possibleTypes("NGPStat_SubmitStatValueSuccess").evaluate(
          customScalarAdapters.variables(), __typename))
          SubmitStatValueSuccessAdapter.readSubmitStatValueSuccess(reader, customScalarAdapters) else
          null

      reader.rewind()
      val unknownStatDefinitionError = if (possibleTypes("NGPStat_UnknownStatDefinitionError").evaluate(
          customScalarAdapters.variables(), __typename))
          UnknownStatDefinitionErrorAdapter.readUnknownStatDefinitionError(reader,
          customScalarAdapters) else
          null

      reader.rewind()
      val archivedStatDefinitionError = if (possibleTypes("NGPStat_ArchivedStatDefinitionError").evaluate(
          customScalarAdapters.variables(), __typename))
          ArchivedStatDefinitionErrorAdapter.readArchivedStatDefinitionError(reader,
          customScalarAdapters) else
          null

      // __typename is kept next to the variant fields. A type that matches none of the three still
      // yields an outcome, with all three variant fields null rather than an error.
      return StatOutcome(
          __typename = __typename,
          onNGPStat_SubmitStatValueSuccess = submitStatValueSuccess,
          onNGPStat_UnknownStatDefinitionError = unknownStatDefinitionError,
          onNGPStat_ArchivedStatDefinitionError = archivedStatDefinitionError,
        )
    }

    /**
     * Writes __typename, then calls each non-null variant writer, which appends its fields to the
     * same object. The caller supplies the surrounding beginObject and endObject.
     */
    fun writeStatResult(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: StatOutcome,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // A success value adds statDefinitionName, statValue and aggregatedStatValue after
      // __typename, and a null variant writes nothing.
      if (value.onNGPStat_SubmitStatValueSuccess != null) {
        SubmitStatValueSuccessAdapter.writeSubmitStatValueSuccess(writer = writer,
            customScalarAdapters = customScalarAdapters, value = value.onNGPStat_SubmitStatValueSuccess,
            )
      }

      if (value.onNGPStat_UnknownStatDefinitionError != null) {
        UnknownStatDefinitionErrorAdapter.writeUnknownStatDefinitionError(writer = writer,
            customScalarAdapters = customScalarAdapters, value = value.onNGPStat_UnknownStatDefinitionError,
            )
      }

      if (value.onNGPStat_ArchivedStatDefinitionError != null) {
        ArchivedStatDefinitionErrorAdapter.writeArchivedStatDefinitionError(writer = writer,
            customScalarAdapters = customScalarAdapters, value = value.onNGPStat_ArchivedStatDefinitionError,
            )
      }
    }
  }
}
