/*
 * Builds the GraphQL mutation that trades the caller's current SSO token for a renewed one, and
 * tells Apollo how to send it and parse the reply. serializeVariables writes the token, and
 * adapter() and rootField() give Apollo the parser and selection set that build Data. The reply,
 * renewSSOToken, is nullable. Its __typename picks one of two branches from the document:
 * SSOTokenRenewed fills OnSSOTokenRenewed with the new token, and SSOTokenNotRenewed fills
 * OnSSOTokenNotRenewed with a reason. Mutations and replies compare by value.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.a.RenewSsoTokenSelections
import com.netflix.nfgsdk.internal.graphql.data.b.UiLocale
import com.netflix.nfgsdk.internal.graphql.data.b.MutationTypeAlias
import com.netflix.nfgsdk.internal.graphql.data.e.RenewSsoTokenAdapters

/**
 * Mutation to refresh user's SSO token.
 */
class NgpRenewSSOTokenMutation(
  val ssoToken: String
) : Mutation<NgpRenewSSOTokenMutation.Data> {
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The token is written directly with writer.value as a JSON string under the ssoToken key,
    // matching the $ssoToken variable that the document declares as String!.
    writer.name("ssoToken")
    writer.value(ssoToken)
  }

  override fun adapter(): Adapter<Data> = RenewSsoTokenAdapters.DataAdapter.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = MutationTypeAlias.AuthFailureError.ParseError
  ).selections(RenewSsoTokenSelections.selections).build()

  override fun document(): String = OPERATION_DOCUMENT

  override fun id(): String = "69646c0461edceb9e4f7976a14162120e12ec601daec7c37a1980b37f8c76b53"

  override fun name(): String = OPERATION_NAME

  override fun toString(): String = "NgpRenewSSOTokenMutation(ssoToken=${ssoToken})"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NgpRenewSSOTokenMutation) return false

    if (ssoToken != other.ssoToken) return false

    return true
  }

  override fun hashCode(): Int = ssoToken.hashCode()

  class Data(
    val renewSSOToken: RenewSSOToken?
  ) : Mutation.Data {
    override fun toString(): String = "Data(renewSSOToken=$renewSSOToken)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false

      if (renewSSOToken != other.renewSSOToken) return false

      return true
    }

    override fun hashCode(): Int = renewSSOToken?.hashCode() ?: 0
  }

  /**
   * onSSOTokenRenewed and onSSOTokenNotRenewed are both nullable because each mirrors one inline
   * fragment of the document. Callers check __typename, or which field is non-null, to tell which
   * branch the server returned.
   */
  class RenewSSOToken(
    val __typename: String,
    val onSSOTokenRenewed: OnSSOTokenRenewed?,
    val onSSOTokenNotRenewed: OnSSOTokenNotRenewed?
  ) {
    override fun toString(): String = "RenewSSOToken(__typename=$__typename, onSSOTokenRenewed=$onSSOTokenRenewed, onSSOTokenNotRenewed=$onSSOTokenNotRenewed)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is RenewSSOToken) return false

      if (__typename != other.__typename) return false
      if (onSSOTokenRenewed != other.onSSOTokenRenewed) return false
      if (onSSOTokenNotRenewed != other.onSSOTokenNotRenewed) return false

      return true
    }

    /**
     * A null branch contributes 0. For example, with a __typename hash of 3 and both branches
     * null, the result is (31 * 3 + 0) * 31 + 0 = 2883.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (onSSOTokenRenewed?.hashCode() ?: 0)
      result = 31 * result + (onSSOTokenNotRenewed?.hashCode() ?: 0)
      return result
    }
  }

  /**
   * This ssoToken is the field returned by the mutation, separate from the ssoToken passed into
   * NgpRenewSSOTokenMutation.
   */
  class OnSSOTokenRenewed(
    val ssoToken: String
  ) {
    override fun toString(): String = "OnSSOTokenRenewed(ssoToken=$ssoToken)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnSSOTokenRenewed) return false

      if (ssoToken != other.ssoToken) return false

      return true
    }

    override fun hashCode(): Int = ssoToken.hashCode()
  }

  /**
   * Holds the SSOTokenNotRenewed branch. reason is nullable, so a refusal that carries no reason
   * still parses into this object.
   */
  class OnSSOTokenNotRenewed(
    val reason: UiLocale?
  ) {
    override fun toString(): String = "OnSSOTokenNotRenewed(reason=$reason)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnSSOTokenNotRenewed) return false

      if (reason != other.reason) return false

      return true
    }

    override fun hashCode(): Int = reason?.hashCode() ?: 0
  }

  companion object {
    /**
     * The inline fragments on SSOTokenRenewed and SSOTokenNotRenewed select different fields,
     * which is why each branch has its own nested class. __typename is selected at the top of
     * renewSSOToken so the branch can be told apart.
     */
    const val OPERATION_DOCUMENT: String =
        "mutation NgpRenewSSOToken(${'$'}ssoToken: String!) { renewSSOToken(ssoToken: ${'$'}ssoToken) { __typename ... on SSOTokenRenewed { ssoToken } ... on SSOTokenNotRenewed { reason } } }"

    const val OPERATION_NAME: String = "NgpRenewSSOToken"
  }
}
