/*
 * Describes, as compiled selections, the submission of stat values. The root field takes the
 * statsArray variable as its data argument and returns a non-null list whose items are also
 * non-null, from notNull().list().notNull(). Each item selects __typename and a fragment on the
 * outcome type, whose fields come from a shared list in the fragment package.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.b.NetworkConnection

// Typename selection
private val typenameSelection = CompiledField.Builder(
    name = "__typename",
    type = com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.NetworkError.NoConnectionError.notNull()
).build()

// Fragment on NGPStat_SubmitStatValueOutcome
private val outcomeSelections: List<CompiledSelection> = listOf(
    typenameSelection,
    CompiledFragment.Builder(
        typeCondition = "NGPStat_SubmitStatValueOutcome",
        possibleTypes = listOf("NGPStat_SubmitStatValueSuccess", "NGPStat_UnknownStatDefinitionError", "NGPStat_ArchivedStatDefinitionError")
    ).selections(
        com.netflix.nfgsdk.internal.graphql.data.fragment.c.NgpStatSelections.statSelections
    ).build()
)

// Root field selection
private val submitSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "ngpStat_submitStatValues",
        type = NetworkConnection.type
            .notNull()
            .list()
            .notNull()
    ).arguments(
        listOf(
            CompiledArgument(
                name = "data",
                value = CompiledVariable(name = "statsArray")
            )
        )
    ).selections(
        outcomeSelections
    ).build()
)

/**
 * The fragment lists three possible types, so it applies when __typename is
 * NGPStat_SubmitStatValueSuccess, NGPStat_UnknownStatDefinitionError or
 * NGPStat_ArchivedStatDefinitionError. __typename is then the only way to tell those items apart.
 */
object SubmitStatValuesMutation {
    @JvmStatic
    fun selections(): List<CompiledSelection> = submitSelections
}
