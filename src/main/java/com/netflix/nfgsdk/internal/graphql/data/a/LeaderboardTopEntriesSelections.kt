/*
 * Describes, as Apollo compiled selections, a GraphQL query that fetches one leaderboard by name
 * together with a page of its top entries. The private lists are built from the leaves up, and
 * each inner list is declared before the list that nests it, because properties of a Kotlin object
 * are initialized top to bottom and an earlier reference to a later val would see null.
 * NetworkError() hands out the root list; nothing else in the object is public.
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
import com.netflix.nfgsdk.internal.graphql.data.fragment.c.NetworkError

/** Compiled selection set for the leaderboard query. */
object LeaderboardTopEntriesSelections {
    /**
     * The connection's own fields all come from the shared list returned by
     * NetworkError.JSONException(), applied only when the runtime type is
     * NGPLeaderboard_EntriesConnection; __typename is requested beside it so that type condition
     * can be checked.
     */
    private val entriesConnectionSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "__typename", type = canSendEvent.NetworkError.NoConnectionError.notNull()).build(),
        CompiledFragment.Builder(typeCondition = "NGPLeaderboard_EntriesConnection", possibleTypes = listOf("NGPLeaderboard_EntriesConnection"))
            .selections(NetworkError.JSONException())
            .build()
    )

    /**
     * The page size comes from the maxEntries variable through the first argument, so each request
     * picks it; name is declared non-null, while topEntries has no notNull() and may be null.
     */
    private val leaderboardFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "name", type = ExtLogger.type.notNull()).build(),
        CompiledField.Builder(name = "topEntries", type = LeaderboardEntriesConnectionType.JSONException.ParseError)
            .arguments(listOf(CompiledArgument(name = "first", value = CompiledVariable("maxEntries"))))
            .selections(entriesConnectionSelections)
            .build()
    )

    /**
     * Same pattern one level up: __typename plus an inline fragment whose fields apply only when
     * the returned type is NGPLeaderboard.
     */
    private val leaderboardSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "__typename", type = canSendEvent.NetworkError.NoConnectionError.notNull()).build(),
        CompiledFragment.Builder(typeCondition = "NGPLeaderboard", possibleTypes = listOf("NGPLeaderboard"))
            .selections(leaderboardFields)
            .build()
    )

    /**
     * The leaderboardName variable picks the leaderboard; without notNull() the field's type is
     * nullable.
     */
    private val rootSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "ngpLeaderboard", type = NgpLeaderboardOutcomeTypeAlias.ParseError.JSONException)
            .arguments(listOf(CompiledArgument(name = "leaderboardName", value = CompiledVariable("leaderboardName"))))
            .selections(leaderboardSelections)
            .build()
    )

    @JvmStatic
    fun NetworkError(): List<CompiledSelection> = rootSelections
}
