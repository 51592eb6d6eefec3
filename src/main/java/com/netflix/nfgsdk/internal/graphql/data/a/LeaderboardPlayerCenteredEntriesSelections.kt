/*
 * Builds the Apollo compiled selection tree for one leaderboard query, as lists built once when
 * the object is first accessed. The root field ngpLeaderboard takes $leaderboardName and selects
 * __typename. Only when the result is an NGPLeaderboard does it also select a non-null name and
 * playerCentricEntries. That entries field takes $maxEntries and selects __typename plus a
 * fragment on NGPLeaderboard_EntriesConnection. The only way to reach the tree is
 * get__ngpLeaderboard.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent
import com.netflix.nfgsdk.internal.graphql.data.b.ExtLogger
import com.netflix.nfgsdk.internal.graphql.data.b.NgpLeaderboardOutcomeTypeAlias
import com.netflix.nfgsdk.internal.graphql.data.b.LeaderboardEntriesOutcomeTypeAlias
import com.netflix.nfgsdk.internal.graphql.data.fragment.c.NetworkError

object LeaderboardPlayerCenteredEntriesSelections {
    /**
     * Innermost level, declared first because object property initializers run top to bottom and
     * __leaderboard reads this list. The fragment's selections apply only when __typename is
     * NGPLeaderboard_EntriesConnection.
     */
    private val __entriesConnection = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = CompiledNotNullType(
                ofType = canSendEvent.NetworkError.NoConnectionError
            )
        )
            .build(),
        CompiledFragment.Builder(
            typeCondition = "NGPLeaderboard_EntriesConnection",
            possibleTypes = listOf("NGPLeaderboard_EntriesConnection")
        ).selections(
            selections = NetworkError.JSONException()
        ).build()
    )

    /**
     * Fields read once the result is known to be an NGPLeaderboard. maxEntries is bound to the
     * operation variable of that name, so its value comes from the query's variables, not from
     * this object.
     */
    private val __leaderboard = listOf(
        CompiledField.Builder(
            name = "name",
            type = CompiledNotNullType(
                ofType = ExtLogger.type
            )
        )
            .build(),
        CompiledField.Builder(
            name = "playerCentricEntries",
            type = LeaderboardEntriesOutcomeTypeAlias.NetworkError.NoConnectionError
        )
            .arguments(
                listOf(
                    CompiledArgument(
                        name = "maxEntries",
                        value = CompiledVariable("maxEntries")
                    )
                )
            )
            .selections(
                selections = __entriesConnection
            )
            .build()
    )

    /**
     * Always requests __typename so the response can be matched against the NGPLeaderboard
     * fragment condition.
     */
    private val __selections = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = CompiledNotNullType(
                ofType = canSendEvent.NetworkError.NoConnectionError
            )
        )
            .build(),
        CompiledFragment.Builder(
            typeCondition = "NGPLeaderboard",
            possibleTypes = listOf("NGPLeaderboard")
        ).selections(
            selections = __leaderboard
        ).build()
    )

    /**
     * Root selection. leaderboardName is passed as a variable reference, and the lists above
     * supply every nested level.
     */
    private val __ngpLeaderboard = listOf(
        CompiledField.Builder(
            name = "ngpLeaderboard",
            type = NgpLeaderboardOutcomeTypeAlias.ParseError.JSONException
        )
            .arguments(
                listOf(
                    CompiledArgument(
                        name = "leaderboardName",
                        value = CompiledVariable("leaderboardName")
                    )
                )
            )
            .selections(
                selections = __selections
            )
            .build()
    )

    /**
     * Returns the same prebuilt list on every call; nothing is rebuilt per query.
     */
    fun get__ngpLeaderboard(): List<CompiledSelection> = __ngpLeaderboard
}
