/*
 * Holds one parsed result of a GraphQL fragment whose object can be one of three schema types. It
 * keeps the raw __typename plus one nullable field per type condition. When
 * AggregatedStatOutcomeAdapters builds it, the branch whose type condition equals __typename is
 * filled, and all three branches stay null when none matches. The outer class and the nested
 * classes compare and hash by every field.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

/**
 * Nothing in this class ties __typename to the non-null branch; that pairing comes only from the
 * adapter, so code that constructs it directly can set any combination.
 */
class AggregatedStatOutcome(
    val __typename: String,
    val onSuccess: OnSuccess?,
    val onUnknownError: OnUnknownError?,
    val onNotFoundError: OnNotFoundError?,
) : Fragment.Data {
    class OnSuccess(
        val statDefinitionName: String,
        val aggregatedStatValue: Any,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OnSuccess) return false
            if (statDefinitionName != other.statDefinitionName) return false
            if (aggregatedStatValue != other.aggregatedStatValue) return false
            return true
        }

        override fun hashCode(): Int {
            var result = statDefinitionName.hashCode()
            // With a name hash of 5 and a value hash of 2, the result is 31*5+2 = 157.
            result = 31 * result + aggregatedStatValue.hashCode()
            return result
        }

        override fun toString(): String {
            // The label is the type-condition name the adapter tests, not this Kotlin class name.
            return "OnNGPStat_StatValueSuccess(statDefinitionName=$statDefinitionName, aggregatedStatValue=$aggregatedStatValue)"
        }
    }

    class OnUnknownError(
        val __typename: String,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OnUnknownError) return false
            if (__typename != other.__typename) return false
            return true
        }

        override fun hashCode(): Int {
            return __typename.hashCode()
        }

        override fun toString(): String {
            return "OnNGPStat_UnknownStatDefinitionError(__typename=$__typename)"
        }
    }

    class OnNotFoundError(
        val __typename: String,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OnNotFoundError) return false
            if (__typename != other.__typename) return false
            return true
        }

        override fun hashCode(): Int {
            return __typename.hashCode()
        }

        override fun toString(): String {
            return "OnNGPStat_StatValueNotFoundError(__typename=$__typename)"
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AggregatedStatOutcome) return false
        if (__typename != other.__typename) return false
        if (onSuccess != other.onSuccess) return false
        if (onUnknownError != other.onUnknownError) return false
        if (onNotFoundError != other.onNotFoundError) return false
        return true
    }

    override fun hashCode(): Int {
        var result = __typename.hashCode()
        // An absent branch adds 0, but the multiply still runs; with a __typename hash of 1 and
        // only an onSuccess hash of 2, the result is ((31+2)*31+0)*31+0 = 31713.
        result = 31 * result + (onSuccess?.hashCode() ?: 0)
        result = 31 * result + (onUnknownError?.hashCode() ?: 0)
        result = 31 * result + (onNotFoundError?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AggregatedStatOutcome(__typename=$__typename, onNGPStat_StatValueSuccess=$onSuccess, onNGPStat_UnknownStatDefinitionError=$onUnknownError, onNGPStat_StatValueNotFoundError=$onNotFoundError)"
    }
}
