/*
 * Describes the createAutoLoginToken GraphQL mutation for the Apollo runtime. The runtime takes
 * the operation text, name and id from the companion constants and calls serializeVariables to
 * write the single tokenScope variable. It parses the response through the
 * CreateAutoLoginTokenAdapters.ParseError adapter and the root field built from
 * CreateAutoLoginTokenSelections. The parsed result is a Data holding one token string.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.b.GameAppVersion
import java.io.IOException

class CreateAutoLoginTokenMutation(
  val tokenScope: GameAppVersion
) : Mutation<CreateAutoLoginTokenMutation.Data> {
  override fun document(): String =
    OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String =
    OPERATION_ID

  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // This key must match the $tokenScope variable declared in OPERATION_DOCUMENT, or the server
    // will not bind the value to the scope argument.
    writer.name("tokenScope")
    // The scope is sent as its rawValue string rather than as the Kotlin object.
    writer.value(tokenScope.rawValue)
  }

  override fun adapter(): Adapter<Data> =
    com.netflix.nfgsdk.internal.graphql.data.e.CreateAutoLoginTokenAdapters.ParseError.obj()

  override fun rootField(): CompiledField {
    return CompiledField.Builder(
      name = "data",
      type = com.netflix.nfgsdk.internal.graphql.data.b.MutationTypeAlias.AuthFailureError.ParseError
    ).selections(
      com.netflix.nfgsdk.internal.graphql.data.a.CreateAutoLoginTokenSelections.selections
    ).build()
  }

  /**
   * Equality and hash depend only on tokenScope, so two mutations built with the same scope
   * compare equal and hash alike.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CreateAutoLoginTokenMutation) return false

    return tokenScope == other.tokenScope
  }

  override fun hashCode(): Int = tokenScope.hashCode()

  override fun toString(): String = "CreateAutoLoginTokenMutation(tokenScope=$tokenScope)"

  /**
   * The token is declared non-null, matching the scalar field the document selects with no
   * sub-selection.
   */
  class Data(
    val createAutoLoginToken: String
  ) : Mutation.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false

      if (createAutoLoginToken != other.createAutoLoginToken) return false

      return true
    }

    override fun hashCode(): Int = createAutoLoginToken.hashCode()

    override fun toString(): String = "Data(createAutoLoginToken=$createAutoLoginToken)"
  }

  companion object {
    const val OPERATION_ID: String =
      "e3b8bc1c57161b2e18b482ee1ab41d0d8241f689171bb9f0ba59bf8521291fda"

    /**
     * The dollar signs are escaped so Kotlin keeps $tokenScope as literal GraphQL text instead of
     * interpolating a variable.
     */
    val OPERATION_DOCUMENT: String =
      "mutation createAutoLoginToken(\$tokenScope: TokenScope!) { createAutoLoginToken(scope: \$tokenScope) }"

    val OPERATION_NAME: String = "createAutoLoginToken"
  }
}
