/*
 * Describes the revokePushConsent mutation as Apollo compiled selections. One object argument
 * named revoke carries the token from the pushDeviceToken variable and a fixed osType. From the
 * non-null result, only the success flag of each entry in infos is read.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.b.OsVersion
import com.netflix.nfgsdk.internal.graphql.data.b.TimeZone
import com.netflix.nfgsdk.internal.graphql.data.b.BooleanTypeAlias

object RevokePushConsentSelections {
  private val successSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "success",
      type = BooleanTypeAlias.NoConnectionError.AuthFailureError
    ).build()
  )

  /**
   * list() without notNull() leaves both the list and its items nullable.
   */
  private val infosSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "infos",
      type = OsVersion.type.list()
    )
    .selections(successSelections)
    .build()
  )

  /**
   * osType is the constant ANDROID inside the argument rather than a variable, so callers cannot
   * change it.
   */
  private val revokePushConsentSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "revokePushConsent",
      type = TimeZone.type.notNull()
    )
    .arguments(listOf(
      CompiledArgument(
        name = "revoke",
        value = mapOf(
          "token" to CompiledVariable("pushDeviceToken"),
          "osType" to "ANDROID"
        )
      )
    ))
    .selections(infosSelections)
    .build()
  )

  val selections: List<CompiledSelection>
    get() = revokePushConsentSelections
}
