/*
 * Defines an Apollo query that fetches the current player's entry on one named leaderboard.
 * leaderboardName is written as the only JSON variable. The document text and its id identify the
 * operation to the server, and the adapter from LeaderboardCurrentPlayerEntryAdapters parses the
 * reply into the nested Data classes. Every level is nullable, so a missing leaderboard, a result
 * that is not an NGPLeaderboard, or a player without an entry leaves a null somewhere on the path
 * to LeaderboardEntry.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.b.TestAllocations
import com.apollographql.apollo3.api.StringAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntry

data class LeaderboardCurrentPlayerEntryQuery(
    val leaderboardName: String,
) : Query<LeaderboardCurrentPlayerEntryQuery.Data> {

    data class Data(
        val ngpLeaderboard: NgpLeaderboard?,
    ) : Query.Data

    /**
     * onNGPLeaderboard is filled only when the inline fragment on NGPLeaderboard matches
     * __typename; otherwise it stays null.
     */
    data class NgpLeaderboard(
        val __typename: String,
        val onNGPLeaderboard: OnNGPLeaderboard?,
    )

    data class OnNGPLeaderboard(
        val name: String,
        val currentPlayerEntry: CurrentPlayerEntry?,
    )

    /**
     * leaderboardEntry carries the fragment fields position, rank, statValue and player.
     */
    data class CurrentPlayerEntry(
        val __typename: String,
        val leaderboardEntry: LeaderboardEntry?,
    )

    override fun name(): String = "LeaderboardCurrentPlayerEntry"

    override fun document(): String =
            "query LeaderboardCurrentPlayerEntry(\$leaderboardName: ID!) { ngpLeaderboard(leaderboardName: \$leaderboardName) { __typename ... on NGPLeaderboard { name currentPlayerEntry { __typename ...leaderboardEntry } } } }  fragment publicUser on NGPPlayer { id publicIdentity { __typename handle { fullHandle } } }  fragment leaderboardEntry on NGPLeaderboard_Entry { position rank statValue player { __typename ...publicUser } }"

    /**
     * The operation id is tied to the document text, so it must be regenerated whenever document()
     * changes.
     */
    override fun id(): String = "492ded3b0a721d76dac886d48d6783959a68bb35d44fc26111f092d8cae65a4c"

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) {
        // This name must match $leaderboardName in the document. That variable is typed ID!, so a
        // value is always written.
        writer.name("leaderboardName")
        StringAdapter.toJson(writer, customScalarAdapters, leaderboardName)
    }

    override fun adapter(): Adapter<Data> =
            com.netflix.nfgsdk.internal.graphql.data.e.LeaderboardCurrentPlayerEntryAdapters.LeaderboardAdapter.obj()

    /**
     * The root field named "data" takes its selections from
     * LeaderboardCurrentPlayerEntrySelections, which must describe the same shape as document().
     */
    override fun rootField(): CompiledField =
            CompiledField.Builder(
                name = "data",
                type = TestAllocations.type
            ).selections(
                selections = com.netflix.nfgsdk.internal.graphql.data.a.LeaderboardCurrentPlayerEntrySelections.selections
            ).build()

    companion object
}
