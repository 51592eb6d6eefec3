/*
 * Describes, as Apollo compiled selections, which fields are read from the ngpCheckAccess result.
 * The lists are built bottom-up: small leaf lists are nested into the lists above them until
 * ngpCheckAccessSelections holds the root field and its two variable-bound arguments. The result
 * is polymorphic, so __typename is selected and there is one inline fragment per concrete type.
 * NGPAccess yields a renewed token and a limits object, while NGPAccessDeniedError yields an
 * action and localized text. The limits object branches the same way into NGPLimits and
 * NGPLimitsExceededError.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.b.`NetflixAppPlatform$NetflixAppPlatformImpl`
import com.netflix.nfgsdk.internal.graphql.data.b.Platform
import com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent
import com.netflix.nfgsdk.internal.graphql.data.b.NgpAccessOutcomeType
import com.netflix.nfgsdk.internal.graphql.data.b.AccessTokenType
import com.netflix.nfgsdk.internal.graphql.data.b.AccessDeniedErrorActionTypeAlias
import com.netflix.nfgsdk.internal.graphql.data.b.LimitsExceededErrorType

/**
 * Kotlin initializes this object's properties from top to bottom, so every list must be declared
 * after the lists it nests. That is why the leaf lists come first.
 */
object CheckAccessSelections {
  /**
   * Non-null leaf field read under renewedAccessToken.
   */
  private val tokenSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "token",
      type = canSendEvent.NetworkError.NoConnectionError.notNull()
    ).build()
  )

  /**
   * Read only when limits resolves to NGPLimits.
   */
  private val ngpTokenSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ngpToken",
      type = canSendEvent.NetworkError.NoConnectionError.notNull()
    ).build()
  )

  private val valueSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "value",
      type = canSendEvent.NetworkError.NoConnectionError
    ).build()
  )

  /**
   * Body of the NGPLimitsExceededError fragment: a nullable reason, plus a nullable
   * localizedString object from which only value is read.
   */
  private val reasonSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "reason",
      type = LimitsExceededErrorType.type
    ).build(),
    CompiledField.Builder(
      name = "localizedString",
      type = Platform.type
    )
    .selections(valueSelections)
    .build()
  )

  /**
   * The __typename field lets the response be matched to a fragment. A limits object whose
   * typename is neither NGPLimits nor NGPLimitsExceededError keeps only its typename.
   */
  private val limitsSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = canSendEvent.NetworkError.NoConnectionError.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "NGPLimits",
      possibleTypes = listOf("NGPLimits")
    )
    .selections(ngpTokenSelections)
    .build(),
    CompiledFragment.Builder(
      typeCondition = "NGPLimitsExceededError",
      possibleTypes = listOf("NGPLimitsExceededError")
    )
    .selections(reasonSelections)
    .build()
  )

  /**
   * The limits field is declared non-null, unlike renewedAccessToken, which may be absent.
   */
  private val accessFieldsSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "renewedAccessToken",
      type = AccessTokenType.ParseError.JSONException
    )
    .selections(tokenSelections)
    .build(),
    CompiledField.Builder(
      name = "limits",
      type = `NetflixAppPlatform$NetflixAppPlatformImpl`.type.notNull()
    )
    .selections(limitsSelections)
    .build()
  )

  /**
   * Same shape as valueSelections, kept as a separate list for the access-denied branch.
   */
  private val localizedValueSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "value",
      type = canSendEvent.NetworkError.NoConnectionError
    ).build()
  )

  private val actionSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "action",
      type = AccessDeniedErrorActionTypeAlias.AuthFailureError.AuthFailureError.notNull()
    ).build(),
    CompiledField.Builder(
      name = "localizedString",
      type = Platform.type
    )
    .selections(localizedValueSelections)
    .build()
  )

  private val ngpAccessSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = canSendEvent.NetworkError.NoConnectionError.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "NGPAccess",
      possibleTypes = listOf("NGPAccess")
    )
    .selections(accessFieldsSelections)
    .build(),
    CompiledFragment.Builder(
      typeCondition = "NGPAccessDeniedError",
      possibleTypes = listOf("NGPAccessDeniedError")
    )
    .selections(actionSelections)
    .build()
  )

  /**
   * Argument names are schema names, while CompiledVariable names are the operation's variables.
   * Here ngpPlayToken is fed from the variable ngpToken, so renaming either side must keep this
   * mapping.
   */
  private val ngpCheckAccessSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ngpCheckAccess",
      type = NgpAccessOutcomeType.NoConnectionError.NetworkError
    )
    .arguments(listOf(
      CompiledArgument(
        name = "gamerAccessToken",
        value = CompiledVariable("gamerAccessToken")
      ),
      CompiledArgument(
        name = "ngpPlayToken",
        value = CompiledVariable("ngpToken")
      )
    ))
    .selections(ngpAccessSelections)
    .build()
  )

  /**
   * Returns the same root list on every read; nothing is rebuilt.
   */
  val selections: List<CompiledSelection>
    get() = ngpCheckAccessSelections
}
