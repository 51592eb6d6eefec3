/*
 * Describes, as Apollo compiled selections, the response shape of a profile switch mutation: a
 * nullable root field ngpProfileSwitch that takes two variables and returns one of two result
 * types. The tree is built bottom-up from private top-level lists. Kotlin initializes a file's
 * top-level properties in textual order, so each list must be declared after the lists it nests,
 * or it would capture null. At the result level __typename is selected first, so the runtime can
 * tell whether the success fragment or the failure fragment matches the object it receives.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.b.Platform
import com.netflix.nfgsdk.internal.graphql.data.b.AccessTokenType
import com.netflix.nfgsdk.internal.graphql.data.b.NgpProfileSwitchSuccessTypeAlias
import com.netflix.nfgsdk.internal.graphql.data.b.ProfileSwitchFailureReasonTypeAlias
import com.netflix.nfgsdk.internal.graphql.data.b.AuthenticatedUserTypeAlias

// Success response selections
private val tokenSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "token", type = com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.NetworkError.NoConnectionError.notNull()).build(),
)

/**
 * Fields read from ngpProfile in the success branch; both id and loggingId are declared non-null.
 */
private val idAndLoggingIdSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "id", type = com.netflix.nfgsdk.internal.graphql.data.b.ExtLogger.type.notNull()).build(),
    CompiledField.Builder(name = "loggingId", type = com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.NetworkError.NoConnectionError.notNull()).build(),
)

/**
 * Only id is requested on the authenticated user, with the same type wrapper that ngpProfile uses
 * for its id.
 */
private val idSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "id", type = com.netflix.nfgsdk.internal.graphql.data.b.ExtLogger.type.notNull()).build(),
)

/**
 * Success branch fields: accessToken and ngpProfile are wrapped in notNull, while
 * ngpAuthenticatedUser has no wrapper and may come back null.
 */
private val profileSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "accessToken", type = AccessTokenType.ParseError.JSONException.notNull())
        .selections(selections = tokenSelections)
        .build(),
    CompiledField.Builder(name = "ngpProfile", type = NgpProfileSwitchSuccessTypeAlias.NoConnectionError.AuthFailureError.notNull())
        .selections(selections = idAndLoggingIdSelections)
        .build(),
    CompiledField.Builder(name = "ngpAuthenticatedUser", type = AuthenticatedUserTypeAlias.NetworkError.AuthFailureError)
        .selections(selections = idSelections)
        .build(),
)

// Error response selections
private val valueSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "value", type = com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.NetworkError.NoConnectionError).build(),
)

/**
 * Failure branch fields: reason is declared non-null, whereas localizedString and its nested value
 * are both nullable.
 */
private val errorSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "reason", type = ProfileSwitchFailureReasonTypeAlias.AuthFailureError.NoConnectionError.notNull()).build(),
    CompiledField.Builder(name = "localizedString", type = com.netflix.nfgsdk.internal.graphql.data.b.LocalizedStringType.ParseError.JSONException)
        .selections(selections = valueSelections)
        .build(),
)

// Result union selections
private val resultSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "__typename", type = com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.NetworkError.NoConnectionError.notNull()).build(),
    CompiledFragment.Builder(typeCondition = "NGPProfileSwitchSuccess", possibleTypes = listOf("NGPProfileSwitchSuccess"))
        .selections(selections = profileSelections)
        .build(),
    CompiledFragment.Builder(typeCondition = "NGPProfileSwitchFailure", possibleTypes = listOf("NGPProfileSwitchFailure"))
        .selections(selections = errorSelections)
        .build(),
)

// Root field selections
private val profileSwitchSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "ngpProfileSwitch", type = Platform.LocalLogger.type)
        .arguments(
            listOf(
                CompiledArgument(name = "profileAccessPin", value = CompiledVariable(name = "profileAccessPin")),
                CompiledArgument(name = "targetProfileGuid", value = CompiledVariable(name = "profileGuid")),
            ),
        )
        .selections(selections = resultSelections)
        .build(),
)

/**
 * The targetProfileGuid argument reads a variable named profileGuid, not targetProfileGuid, so
 * that is the name the variables must use next to profileAccessPin. selections() returns the same
 * prebuilt list instance on every call.
 */
object ProfileSwitchMutation {
    // Lets Java code call ProfileSwitchMutation.selections() without going through INSTANCE.
    @JvmStatic
    fun selections(): List<CompiledSelection> = profileSwitchSelections
}
