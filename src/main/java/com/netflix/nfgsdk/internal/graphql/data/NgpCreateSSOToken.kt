/*
 * Describes a GraphQL mutation that takes no arguments and returns a single createSSOToken string,
 * in the form the Apollo runtime expects. The runtime sends document() or id(), writes no
 * variables, and reads the reply through adapter() into Data. rootField() supplies the compiled
 * selections that must match document().
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * GraphQL Document:
 * ```graphql
 * mutation NgpCreateSSOToken {
 *   createSSOToken
 * }
 * ```
 */
class NgpCreateSSOToken : Mutation<NgpCreateSSOToken.Data> {
  /**
   * Fixed hash that identifies the operation, so a server that supports persisted queries can be
   * sent this id in place of the document text.
   */
  override fun id(): String = "e8e597a723e2acffa863bf0ae9745aea61ab55b1bcdba8642d643feb95429552"

  override fun document(): String = "mutation NgpCreateSSOToken { createSSOToken }"

  override fun name(): String = "NgpCreateSSOToken"

  /**
   * Nothing is written here because the mutation declares no variables.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  override fun adapter(): Adapter<Data> =
      com.netflix.nfgsdk.internal.graphql.data.e.SsoTokenAdapters.SsoTokenAdapter.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = com.netflix.nfgsdk.internal.graphql.data.b.MutationType.type)
        .selections(com.netflix.nfgsdk.internal.graphql.data.a.CreateSsoTokenSelections.selections)
      .build()

  data class Data(
    val createSSOToken: String
  ) : Mutation.Data

  companion object
}
