/*
 * Holds the compiled selection tree for the ngpLogin field, which takes the credentials and
 * recaptchaResult variables and returns one of two outcome types. The selections nest inward:
 * ngpLogin selects __typename plus one fragment for LoginSuccess and one for LoginFailure. The
 * success branch selects a non-null account, whose own selections add __typename and an Account
 * fragment. The failure branch selects a non-null cause and __typename.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.notNull
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

object LoginSelections {
  private val accountSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.NetworkError.NoConnectionError.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Account",
      possibleTypes = listOf("Account")
    ).selections(
      selections = com.netflix.nfgsdk.internal.graphql.data.fragment.c.JSONException.NetworkError()
    ).build()
  )

  private val accountField: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "account",
      type = com.netflix.nfgsdk.internal.graphql.data.b.AccountType.type.notNull()
    ).selections(
      selections = accountSelections
    ).build()
  )

  /**
   * A LoginFailure result carries no account; its non-null cause is the only detail it gives.
   */
  private val loginFailureSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "cause",
      type = com.netflix.nfgsdk.internal.graphql.data.b.LoginFailureCauseTypeAlias.AuthFailureError.ParseError.notNull()
    ).build(),
    CompiledField.Builder(
      name = "__typename",
      type = com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.NetworkError.NoConnectionError.notNull()
    ).build()
  )

  private val loginSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.NetworkError.NoConnectionError.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "LoginSuccess",
      possibleTypes = listOf("LoginSuccess")
    ).selections(
      selections = accountField
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "LoginFailure",
      possibleTypes = listOf("LoginFailure")
    ).selections(
      selections = loginFailureSelections
    ).build()
  )

  /**
   * This is the only public list. Every private list it uses is declared above it, because object
   * properties initialize top to bottom and a list read before its declaration would be null.
   */
  val ngpLogin: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ngpLogin",
      type = com.netflix.nfgsdk.internal.graphql.data.b.LoginOutcomeTypeAlias.NoConnectionError.AuthFailureError
    ).arguments(
      listOf(
        CompiledArgument(
          name = "credentials",
          value = CompiledVariable("credentials")
        ),
        CompiledArgument(
          name = "recaptchaResult",
          value = CompiledVariable("recaptchaResult")
        )
      )
    ).selections(
      selections = loginSelections
    ).build()
  )
}
