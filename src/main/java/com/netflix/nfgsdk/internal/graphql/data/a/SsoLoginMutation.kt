/*
 * Describes, as compiled selections, an SSO login mutation: a nullable ngpSSOLogin root field that
 * takes an ssoToken variable. It resolves to either a success type carrying an account or a
 * failure type carrying a cause. __typename is selected at the result level and again inside
 * account, so the runtime can choose the matching fragment at each level. The Account fragment's
 * own fields come from a call into the fragment package rather than being listed here. Each list
 * stays below the lists it references because top-level properties initialize in textual order.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.b.ErrorDetails
import com.netflix.nfgsdk.internal.graphql.data.b.InputKind

// Account fragment selections
private val accountFragmentSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "__typename", type = com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.NetworkError.NoConnectionError.notNull()).build(),
    CompiledFragment.Builder(typeCondition = "Account", possibleTypes = listOf("Account"))
        .selections(
            com.netflix.nfgsdk.internal.graphql.data.fragment.c.JSONException.NetworkError()
        )
        .build(),
)

// Account selections
private val accountSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "account", type = com.netflix.nfgsdk.internal.graphql.data.b.AccountType.type.notNull())
        .selections(selections = accountFragmentSelections)
        .build(),
)

// Localized string value selections
private val localeSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "value", type = com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.NetworkError.NoConnectionError).arguments(
        listOf(
            CompiledArgument(name = "locale", value = CompiledVariable(name = "locale")),
        )
    ).build(),
)

/**
 * Failure branch: cause is non-null, while localizedString is nullable. Its value takes a locale
 * argument bound to a variable named locale, so the operation needs locale as well as ssoToken.
 */
private val causeSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "cause", type = ErrorDetails.type.notNull()).build(),
    CompiledField.Builder(name = "localizedString", type = com.netflix.nfgsdk.internal.graphql.data.b.LocalizedStringType.ParseError.JSONException)
        .selections(selections = localeSelections)
        .build(),
)

// Result union selections
private val loginSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "__typename", type = com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.NetworkError.NoConnectionError.notNull()).build(),
    CompiledFragment.Builder(typeCondition = "NGPSSOLoginSuccess", possibleTypes = listOf("NGPSSOLoginSuccess"))
        .selections(selections = accountSelections)
        .build(),
    CompiledFragment.Builder(typeCondition = "NGPSSOLoginFailure", possibleTypes = listOf("NGPSSOLoginFailure"))
        .selections(selections = causeSelections)
        .build(),
)

// Root field selections
private val ssoLoginSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "ngpSSOLogin", type = InputKind.type)
        .arguments(
            listOf(
                CompiledArgument(name = "ssoToken", value = CompiledVariable(name = "ssoToken")),
            ),
        )
        .selections(selections = loginSelections)
        .build(),
)

/**
 * selections() returns the root list built above, and it is static for Java callers.
 */
object SsoLoginMutation {
    @JvmStatic
    fun selections(): List<CompiledSelection> = ssoLoginSelections
}
