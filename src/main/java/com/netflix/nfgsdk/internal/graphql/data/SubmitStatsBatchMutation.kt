/*
 * Defines a GraphQL mutation that submits a whole batch of stat values in one request and gets
 * back one outcome per list entry. serializeVariables writes statsArray as the single variable,
 * and adapter() parses the reply into NgpStat_submitStatValue items, each carrying __typename and
 * the statOutcome fragment. That fragment is a union: the success branch returns
 * statDefinitionName, statValue and aggregatedStatValue, while the unknown-definition and
 * archived-definition errors return only their type name. Callers therefore tell the results apart
 * by __typename.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.b.NGPStat_SubmitStatValueInput
import com.netflix.nfgsdk.internal.graphql.data.e.SubmitStatsBatchAdapters
import com.netflix.nfgsdk.internal.graphql.data.fragment.StatOutcome

data class SubmitStatsBatchMutation(
   val statsArray: List<NGPStat_SubmitStatValueInput>,
) : Mutation<SubmitStatsBatchMutation.Data> {
   override fun id(): String = "93116d81a5c02680b1549c01a7221144c0f03d9df7a07ee01301b271b8dbb3ae"
   /**
    * The statOutcome fragment definition comes after the operation and is spread on each returned
    * item. Both the list and its entries are declared non-null ([...!]!), which the non-null
    * Kotlin List type mirrors.
    */
   override fun document(): String =
       "mutation SubmitStatsBatch(\$statsArray: [NGPStat_SubmitStatValueInput!]!) { ngpStat_submitStatValues(data: \$statsArray) { __typename ...statOutcome } }  fragment statOutcome on NGPStat_SubmitStatValueOutcome { __typename ... on NGPStat_SubmitStatValueSuccess { statDefinitionName statValue aggregatedStatValue } ... on NGPStat_UnknownStatDefinitionError { __typename } ... on NGPStat_ArchivedStatDefinitionError { __typename } }"
   override fun name(): String = "SubmitStatsBatch"
   data class Data(
      val ngpStat_submitStatValues: List<NgpStat_submitStatValue>,
   ) : Mutation.Data
   override fun adapter(): Adapter<Data> = SubmitStatsBatchAdapters.SubmitStatValues.obj()
   override fun rootField(): CompiledField =
       CompiledField.Builder("data", com.netflix.nfgsdk.internal.graphql.data.b.MutationType.type)
           .selections(com.netflix.nfgsdk.internal.graphql.data.a.SubmitStatValuesMutation.selections())
           .build()
   override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
      writer.name("statsArray")
      // Wrapping the input adapter with obj() and then list() writes statsArray as a JSON array of
      // objects, one per input; an empty list is sent as [].
      com.netflix.nfgsdk.internal.graphql.data.b.a.SubmitStatValueInputAdapter.NetworkError.obj().list().toJson(writer, customScalarAdapters, statsArray)
   }
   /**
    * This is the outcome of submitting a stat value
    */
   data class NgpStat_submitStatValue(
      val __typename: String,
      val statOutcome: StatOutcome,
   )

   companion object
}
