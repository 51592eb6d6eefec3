/*
 * Builds a GraphQL query that asks for the aggregated value of one named stat, and describes how
 * Apollo should read the answer. The stat name is the only variable. serializeVariables writes it,
 * OPERATION_DOCUMENT passes it as statDefinitionName, and adapter() and rootField() give Apollo
 * the parser and selection set that turn the response into Data. The result is a nullable
 * NgpStat_aggregatedStatValue. Its __typename and aggregatedStatOutcome fragment tell a success,
 * with name and value, apart from an unknown-definition error or a not-found error. Queries and
 * results compare by value, so two queries with the same stat name are equal.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.a.GetAggregatedStatValueSelections
import com.netflix.nfgsdk.internal.graphql.data.b.TestAllocations
import com.netflix.nfgsdk.internal.graphql.data.e.GetAggregatedStatValueAdapters
import com.netflix.nfgsdk.internal.graphql.data.fragment.AggregatedStatOutcome

/**
 * Fetches value for NGPStat by aggregated stat name
 */
class GetAggregatedStatValueQuery(
  val aggregatedStatName: String
) : Query<GetAggregatedStatValueQuery.Data> {
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
    // The key must match the $aggregatedStatName variable in OPERATION_DOCUMENT. The document
    // declares that variable as ID!, and here it is written as a plain JSON string.
    writer.name("aggregatedStatName")
    StringAdapter.toJson(writer, customScalarAdapters, aggregatedStatName)
  }

  override fun adapter(): Adapter<Data> =
      GetAggregatedStatValueAdapters.AggregatedStat.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = TestAllocations.type
  ).selections(GetAggregatedStatValueSelections.aggregatedStatValue).build()

  override fun document(): String = OPERATION_DOCUMENT

  /**
   * Fixed identifier reported alongside name(). Nothing here derives it from OPERATION_DOCUMENT,
   * so editing the document text leaves it unchanged.
   */
  override fun id(): String = "47275d567405d2209289f74be27a09cada8a97a6178b340ea03281f05c1736a9"

  override fun name(): String = OPERATION_NAME

  override fun toString(): String = "GetAggregatedStatValueQuery(aggregatedStatName=${aggregatedStatName})"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GetAggregatedStatValueQuery) return false

    // Only the stat name defines identity, which matches hashCode below.
    if (aggregatedStatName != other.aggregatedStatName) return false

    return true
  }

  override fun hashCode(): Int = aggregatedStatName.hashCode()

  /**
   * ngpStat_aggregatedStatValue is nullable, so a response whose field is null still parses into a
   * Data, and callers must handle the null.
   */
  class Data(
    val ngpStat_aggregatedStatValue: NgpStat_aggregatedStatValue?
  ) : Query.Data {
    override fun toString(): String = "Data(ngpStat_aggregatedStatValue=$ngpStat_aggregatedStatValue)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false

      if (ngpStat_aggregatedStatValue != other.ngpStat_aggregatedStatValue) return false

      return true
    }

    override fun hashCode(): Int = ngpStat_aggregatedStatValue?.hashCode() ?: 0
  }

  /**
   * __typename names the concrete outcome type: NGPStat_StatValueSuccess or one of the two error
   * types. The document selects it both outside and inside the fragment, so it is present on every
   * branch.
   */
  class NgpStat_aggregatedStatValue(
    val __typename: String,
    val aggregatedStatOutcome: AggregatedStatOutcome
  ) {
    override fun toString(): String = "NgpStat_aggregatedStatValue(__typename=$__typename, aggregatedStatOutcome=$aggregatedStatOutcome)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is NgpStat_aggregatedStatValue) return false

      if (__typename != other.__typename) return false
      if (aggregatedStatOutcome != other.aggregatedStatOutcome) return false

      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + aggregatedStatOutcome.hashCode()
      return result
    }
  }

  companion object {
    const val OPERATION_DOCUMENT: String =
        "query GetAggregatedStatValue(${'$'}aggregatedStatName: ID!) { ngpStat_aggregatedStatValue(statDefinitionName: ${'$'}aggregatedStatName) { __typename ...aggregatedStatOutcome } }  fragment aggregatedStatOutcome on NGPStat_StatValueOutcome { __typename ... on NGPStat_StatValueSuccess { statDefinitionName aggregatedStatValue } ... on NGPStat_UnknownStatDefinitionError { __typename } ... on NGPStat_StatValueNotFoundError { __typename } }"

    const val OPERATION_NAME: String = "GetAggregatedStatValue"
  }
}
