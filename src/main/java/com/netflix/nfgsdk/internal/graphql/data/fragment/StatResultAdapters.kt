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
   * @see StatResult.ArchivedStatDefinitionError
   */
  object ArchivedStatDefinitionErrorAdapter : Adapter<StatResult.ArchivedStatDefinitionError> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters):
        StatResult.ArchivedStatDefinitionError = readArchivedStatDefinitionError(reader, adapters)

    override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      `value`: StatResult.ArchivedStatDefinitionError,
    ): Unit = writeArchivedStatDefinitionError(writer, adapters, value)

    fun readArchivedStatDefinitionError(reader: JsonReader, customScalarAdapters:
        CustomScalarAdapters): StatResult.ArchivedStatDefinitionError {
      var typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return StatResult.ArchivedStatDefinitionError(
        typename = typename!!
      )
    }

    fun writeArchivedStatDefinitionError(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: StatResult.ArchivedStatDefinitionError,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    }
  }

  /**
   * @see StatResult.UnknownStatDefinitionError
   */
  object UnknownStatDefinitionErrorAdapter : Adapter<StatResult.UnknownStatDefinitionError> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters):
        StatResult.UnknownStatDefinitionError = readUnknownStatDefinitionError(reader, adapters)

    override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      `value`: StatResult.UnknownStatDefinitionError,
    ): Unit = writeUnknownStatDefinitionError(writer, adapters, value)

    fun readUnknownStatDefinitionError(reader: JsonReader, customScalarAdapters:
        CustomScalarAdapters): StatResult.UnknownStatDefinitionError {
      var typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return StatResult.UnknownStatDefinitionError(
        typename = typename!!
      )
    }

    fun writeUnknownStatDefinitionError(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: StatResult.UnknownStatDefinitionError,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    }
  }

  /**
   * @see StatResult.SubmitStatValueSuccess
   */
  object SubmitStatValueSuccessAdapter : Adapter<StatResult.SubmitStatValueSuccess> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "statDefinitionName",
      "statValue",
      "aggregatedStatValue"
    )

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters):
        StatResult.SubmitStatValueSuccess = readSubmitStatValueSuccess(reader, adapters)

    override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      `value`: StatResult.SubmitStatValueSuccess,
    ): Unit = writeSubmitStatValueSuccess(writer, adapters, value)

    fun readSubmitStatValueSuccess(reader: JsonReader, customScalarAdapters:
        CustomScalarAdapters): StatResult.SubmitStatValueSuccess {
      var statDefinitionName: String? = null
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

      return StatResult.SubmitStatValueSuccess(
        statDefinitionName = statDefinitionName!!,
        statValue = statValue!!,
        aggregatedStatValue = aggregatedStatValue!!
      )
    }

    fun writeSubmitStatValueSuccess(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: StatResult.SubmitStatValueSuccess,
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
  object StatResultAdapter : Adapter<StatResult> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): StatResult =
        readStatResult(reader, adapters)

    override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      `value`: StatResult,
    ): Unit = writeStatResult(writer, adapters, value)

    fun readStatResult(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatResult {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }

      reader.rewind()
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

      return StatResult(
          typename = __typename,
          submitStatValueSuccess = submitStatValueSuccess,
          unknownStatDefinitionError = unknownStatDefinitionError,
          archivedStatDefinitionError = archivedStatDefinitionError,
        )
    }

    fun writeStatResult(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: StatResult,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)

      if (value.submitStatValueSuccess != null) {
        SubmitStatValueSuccessAdapter.writeSubmitStatValueSuccess(writer = writer,
            customScalarAdapters = customScalarAdapters, value = value.submitStatValueSuccess,
            )
      }

      if (value.unknownStatDefinitionError != null) {
        UnknownStatDefinitionErrorAdapter.writeUnknownStatDefinitionError(writer = writer,
            customScalarAdapters = customScalarAdapters, value = value.unknownStatDefinitionError,
            )
      }

      if (value.archivedStatDefinitionError != null) {
        ArchivedStatDefinitionErrorAdapter.writeArchivedStatDefinitionError(writer = writer,
            customScalarAdapters = customScalarAdapters, value = value.archivedStatDefinitionError,
            )
      }
    }
  }
}
