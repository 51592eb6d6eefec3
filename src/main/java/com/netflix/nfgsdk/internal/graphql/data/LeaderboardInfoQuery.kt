/*
 * Describes a GraphQL query that fetches a leaderboard by name. The constructor's leaderboardName
 * is written out as the variable, and the document asks for ngpLeaderboard with its __typename
 * plus, through an inline fragment, name and totalPlayerEntries. adapter() reads the response into
 * Data, whose NgpLeaderboard wraps the fragment fields in OnNGPLeaderboard. rootField() hands
 * Apollo the compiled selections, while name() and id() label the operation. Equality and hashing
 * of the query depend only on leaderboardName.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.b.TestAllocations

/**
 * Query for getting leaderboard info by leaderboard name
 */
class LeaderboardInfoQuery(val leaderboardName: String) : Query<LeaderboardInfoQuery.Data> {

    /**
     * ngpLeaderboard may be null; in that case hashCode is 0, and equals matches only another Data
     * whose ngpLeaderboard is also null.
     */
    class Data(val ngpLeaderboard: NgpLeaderboard?) : Query.Data {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false

            if (ngpLeaderboard != other.ngpLeaderboard) return false

            return true
        }

        override fun hashCode(): Int {
            return ngpLeaderboard?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "Data(ngpLeaderboard=$ngpLeaderboard)"
        }
    }

    /**
     * document() declares the variable as ID!, yet it is written as a plain JSON string through
     * StringAdapter.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("leaderboardName")
        StringAdapter.toJson(writer, customScalarAdapters, leaderboardName)
    }
    override fun adapter(): Adapter<Data> {
        return com.netflix.nfgsdk.internal.graphql.data.e.LeaderboardInfoAdapters.DataAdapter.obj()
    }
    override fun rootField(): CompiledField {
        return CompiledField.Builder(
            name = "data",
            type = TestAllocations.type
        ).selections(
            com.netflix.nfgsdk.internal.graphql.data.a.LeaderboardInfoSelections.ngpLeaderboard
        ).build()
    }
    /**
     * Two queries built with the same leaderboardName are equal, even when they are separate
     * instances.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LeaderboardInfoQuery) return false

        if (leaderboardName != other.leaderboardName) return false

        return true
    }

    override fun hashCode(): Int {
        return leaderboardName.hashCode()
    }

    /**
     * Because of the inline fragment, name and totalPlayerEntries arrive only when the returned
     * object is an NGPLeaderboard; __typename is always requested so the reader can tell which
     * case applies.
     */
    override fun document(): String {
        return "query LeaderboardInfo(\$leaderboardName: ID!) { ngpLeaderboard(leaderboardName: \$leaderboardName) { __typename ... on NGPLeaderboard { name totalPlayerEntries } } }"
    }

    override fun name(): String {
        return "LeaderboardInfo"
    }

    /**
     * Fixed identifier for this exact document text, which Apollo uses as the operation id.
     */
    override fun id(): String {
        return "4c6ce26a5699e37aefe5c22b299acdbd261378f36f57da6f6b59d0ebbbc4a792"
    }

    override fun toString(): String {
        return "LeaderboardInfoQuery(leaderboardName=$leaderboardName)"
    }

    /**
     * __typename is non-null, while onNGPLeaderboard is null unless the fragment matched. hashCode
     * combines them as 31 * hash(__typename) + hash(fragment), with a null fragment counting as 0.
     */
    class NgpLeaderboard(val __typename: String, val onNGPLeaderboard: OnNGPLeaderboard?) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NgpLeaderboard) return false

            if (__typename != other.__typename) return false
            if (onNGPLeaderboard != other.onNGPLeaderboard) return false

            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + (onNGPLeaderboard?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "NgpLeaderboard(__typename=$__typename, onNGPLeaderboard=$onNGPLeaderboard)"
        }
    }

    /**
     * name is required while totalPlayerEntries may be null. A null count hashes as 0, so a name
     * with hash h and null entries gives 31 * h, the same result as entries 0, although equals
     * still tells the two apart.
     */
    class OnNGPLeaderboard(val name: String, val totalPlayerEntries: Int?) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OnNGPLeaderboard) return false

            if (name != other.name) return false
            if (totalPlayerEntries != other.totalPlayerEntries) return false

            return true
        }

        override fun hashCode(): Int {
            var result = name.hashCode()
            result = 31 * result + (totalPlayerEntries?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "OnNGPLeaderboard(name=$name, totalPlayerEntries=$totalPlayerEntries)"
        }
    }


    companion object
}
