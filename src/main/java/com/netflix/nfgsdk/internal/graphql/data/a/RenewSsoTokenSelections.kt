/*
 * Describes the renewSSOToken field, which takes an ssoToken argument and returns a union outcome.
 * The outcome is read through a non-null __typename plus one fragment per member: SSOTokenRenewed
 * carries a non-null ssoToken, and SSOTokenNotRenewed carries a nullable reason. The union is
 * assembled here from EngagementState.type and a locally built object type, so both must exist
 * before outcomeType is created.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.UnionType
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.b.EngagementState
import com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent

/**
 * Compiled selections of the NgpRenewSSOToken mutation (graphql.data.NgpRenewSSOTokenMutation):
 * renewSSOToken(ssoToken: $ssoToken) { __typename ... on SSOTokenRenewed { ssoToken } ... on SSOTokenNotRenewed { reason } }
 * The document names neither the union nor the reason's enum; the types below only serve a
 * normalized cache, which this SDK does not use.
 */
object RenewSsoTokenSelections {
  /**
   * Built from a name alone, with no interfaces. It must stay above outcomeType, which reads it
   * during initialization.
   */
  private val notRenewedType = ObjectType.Builder("SSOTokenNotRenewed").build()

  /**
   * The members are taken in order: EngagementState.type first, then notRenewedType. The fragments
   * below match results by type name only.
   */
  private val outcomeType = UnionType("RenewSSOTokenOutcome", EngagementState.type, notRenewedType)

  /**
   * ssoToken is non-null in the renewed branch, unlike reason in the other branch.
   */
  private val renewedSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "ssoToken", type = canSendEvent.NetworkError.NoConnectionError.notNull()).build()
  )

  /**
   * reason is nullable, so a not-renewed outcome may arrive without one.
   */
  private val notRenewedSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "reason", type = canSendEvent.NetworkError.NoConnectionError).build()
  )

  private val outcomeSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "__typename", type = canSendEvent.NetworkError.NoConnectionError.notNull()).build(),
    CompiledFragment.Builder(typeCondition = "SSOTokenRenewed", possibleTypes = listOf("SSOTokenRenewed"))
      .selections(renewedSelections).build(),
    CompiledFragment.Builder(typeCondition = "SSOTokenNotRenewed", possibleTypes = listOf("SSOTokenNotRenewed"))
      .selections(notRenewedSelections).build()
  )

  /**
   * The ssoToken argument reads the operation variable of the same name, so the operation must
   * declare $ssoToken, and renaming either side breaks the binding. The union type has no notNull,
   * so the field may be null.
   */
  val selections: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "renewSSOToken", type = outcomeType)
      .arguments(listOf(CompiledArgument(name = "ssoToken", value = CompiledVariable("ssoToken"))))
      .selections(outcomeSelections)
      .build()
  )
}
