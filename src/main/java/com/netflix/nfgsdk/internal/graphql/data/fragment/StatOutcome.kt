/*
 * Holds the result of a stat submission as fragment data: a __typename plus three nullable
 * inline-fragment objects, one for each result shape. Each class compares, hashes and prints by
 * all of its fields. The success shape carries the stat definition name together with the
 * submitted and aggregated values as untyped objects. Both error shapes carry only their own
 * __typename.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

class StatOutcome(
  val __typename: String,
  val onNGPStat_SubmitStatValueSuccess: OnNGPStat_SubmitStatValueSuccess?,
  val onNGPStat_UnknownStatDefinitionError: OnNGPStat_UnknownStatDefinitionError?,
  val onNGPStat_ArchivedStatDefinitionError: OnNGPStat_ArchivedStatDefinitionError?,
) : Fragment.Data {
  /**
   * Fields are compared in declaration order, and two nulls in the same slot count as equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is StatOutcome) return false

    if (__typename != other.__typename) return false
    if (onNGPStat_SubmitStatValueSuccess != other.onNGPStat_SubmitStatValueSuccess) return false
    if (onNGPStat_UnknownStatDefinitionError != other.onNGPStat_UnknownStatDefinitionError) return false
    if (onNGPStat_ArchivedStatDefinitionError != other.onNGPStat_ArchivedStatDefinitionError) return false

    return true
  }

  /**
   * Null slots add 0. For example, with all three slots null the result is 31*31*31 = 29791 times
   * the typename hash, computed in Int arithmetic that may wrap.
   */
  override fun hashCode(): Int {
    var __result = __typename.hashCode()
    __result = 31 * __result + (onNGPStat_SubmitStatValueSuccess?.hashCode() ?: 0)
    __result = 31 * __result + (onNGPStat_UnknownStatDefinitionError?.hashCode() ?: 0)
    __result = 31 * __result + (onNGPStat_ArchivedStatDefinitionError?.hashCode() ?: 0)

    return __result
  }

  override fun toString(): String =
      "StatOutcome(__typename=$__typename, onNGPStat_SubmitStatValueSuccess=$onNGPStat_SubmitStatValueSuccess, onNGPStat_UnknownStatDefinitionError=$onNGPStat_UnknownStatDefinitionError, onNGPStat_ArchivedStatDefinitionError=$onNGPStat_ArchivedStatDefinitionError)"

  /**
   * statValue and aggregatedStatValue are typed Any, so equality and hashing depend on the equals
   * and hashCode of whatever objects were stored in them.
   */
  class OnNGPStat_SubmitStatValueSuccess(
    val statDefinitionName: String,
    val statValue: Any,
    val aggregatedStatValue: Any,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is OnNGPStat_SubmitStatValueSuccess) return false

      if (statDefinitionName != other.statDefinitionName) return false
      if (statValue != other.statValue) return false
      if (aggregatedStatValue != other.aggregatedStatValue) return false

      return true
    }

    /**
     * Both values are non-null here, so they are hashed directly without the null fallback used in
     * StatOutcome.
     */
    override fun hashCode(): Int {
      var __result = statDefinitionName.hashCode()
      __result = 31 * __result + statValue.hashCode()
      __result = 31 * __result + aggregatedStatValue.hashCode()

      return __result
    }

    override fun toString(): String =
        "OnNGPStat_SubmitStatValueSuccess(statDefinitionName=$statDefinitionName, statValue=$statValue, aggregatedStatValue=$aggregatedStatValue)"
  }

  /**
   * Equality and hash depend on __typename alone, so two instances with the same typename are
   * interchangeable.
   */
  class OnNGPStat_UnknownStatDefinitionError(
    val __typename: String
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is OnNGPStat_UnknownStatDefinitionError) return false

      if (__typename != other.__typename) return false

      return true
    }

    override fun hashCode(): Int {
      var __result = __typename.hashCode()

      return __result
    }

    override fun toString(): String = "OnNGPStat_UnknownStatDefinitionError(__typename=$__typename)"
  }

  /**
   * The same rules hold here as for the unknown-definition error: only __typename takes part in
   * equality, hashing and toString.
   */
  class OnNGPStat_ArchivedStatDefinitionError(
    val __typename: String
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is OnNGPStat_ArchivedStatDefinitionError) return false

      if (__typename != other.__typename) return false

      return true
    }

    override fun hashCode(): Int {
      var __result = __typename.hashCode()

      return __result
    }

    override fun toString(): String = "OnNGPStat_ArchivedStatDefinitionError(__typename=$__typename)"
  }
}
