/*
 * Builds the compiled selection tree that pages backwards through a leaderboard's entries. The
 * root ngpLeaderboard field takes $leaderboardName, and its NGPLeaderboard fragment selects name
 * and moreEntries. moreEntries passes $before and $last to the server, so an operation using this
 * must declare all three variables. Each object level asks for a non-null __typename, so the
 * response shows whether the fragment under it applies. Lists are declared leaf first because
 * object properties initialize in declaration order.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.b.ExtLogger
import com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent
import com.netflix.nfgsdk.internal.graphql.data.b.LeaderboardEntriesConnectionType
import com.netflix.nfgsdk.internal.graphql.data.b.NgpLeaderboardOutcomeTypeAlias

// Compiled selection set of the ngpLeaderboard query paging backwards (before/last).
object LeaderboardMoreEntriesBackwardSelections {
    /**
     * The connection fields come from NetworkError.JSONException(), the same call the forward
     * selections use. They are read only when __typename is NGPLeaderboard_EntriesConnection.
     */
    private val __moreEntries =
        listOf<CompiledSelection>(
            CompiledField.Builder(name = "__typename", type = canSendEvent.NetworkError.NoConnectionError.notNull())
                .build(),
            CompiledFragment.Builder(
                typeCondition = "NGPLeaderboard_EntriesConnection",
                possibleTypes = listOf("NGPLeaderboard_EntriesConnection")
            ).selections(
                selections = com.netflix.nfgsdk.internal.graphql.data.fragment.c.NetworkError.JSONException()
            ).build()
        )

    /**
     * moreEntries is nullable. before and last are bound to variables of the same names, which
     * must match the operation's variable declarations exactly.
     */
    private val __leaderboard =
        listOf<CompiledSelection>(
            CompiledField.Builder(name = "name", type = ExtLogger.type.notNull())
                .build(),
            CompiledField.Builder(name = "moreEntries", type = LeaderboardEntriesConnectionType.JSONException.ParseError)
                .arguments(
                    listOf<com.apollographql.apollo3.api.CompiledArgument>(
                        CompiledArgument(
                            name = "before",
                            value = CompiledVariable("before")
                        ),
                        CompiledArgument(
                            name = "last",
                            value = CompiledVariable("last")
                        )
                    )
                )
                .selections(selections = __moreEntries)
                .build()
        )

    /**
     * The fields in __leaderboard are read only when the root object's __typename is
     * NGPLeaderboard.
     */
    private val __leaderboard1 =
        listOf<CompiledSelection>(
            CompiledField.Builder(name = "__typename", type = canSendEvent.NetworkError.NoConnectionError.notNull())
                .build(),
            CompiledFragment.Builder(
                typeCondition = "NGPLeaderboard",
                possibleTypes = listOf("NGPLeaderboard")
            ).selections(
                selections = __leaderboard
            ).build()
        )

    /**
     * The root field's type has no notNull wrapper, so the whole result may be null.
     */
    private val __ngpLeaderboard =
        listOf<CompiledSelection>(
            CompiledField.Builder(name = "ngpLeaderboard", type = NgpLeaderboardOutcomeTypeAlias.ParseError.JSONException)
                .arguments(
                    listOf<com.apollographql.apollo3.api.CompiledArgument>(
                        CompiledArgument(name = "leaderboardName", value = CompiledVariable("leaderboardName"))
                    )
                )
                .selections(selections = __leaderboard1)
                .build()
        )

    /**
     * Java callers read this list as static AuthFailureError().
     */
    @JvmStatic
    @get:JvmName("AuthFailureError")
    public val selections: List<CompiledSelection> = __ngpLeaderboard
}
