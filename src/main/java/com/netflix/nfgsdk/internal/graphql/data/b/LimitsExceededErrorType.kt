/*
 * Maps the GraphQL enum NGPLimitsExceededErrorType to Kotlin constants, each keeping its schema
 * string in rawValue.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.EnumType

public enum class LimitsExceededErrorType(
  public val rawValue: String,
) {
  ONLINE_SLOTS_EXCEEDED("ONLINE_SLOTS_EXCEEDED"),
  TOKENS_EXCEEDED("TOKENS_EXCEEDED"),
  NO_SLOTS_AVAILABLE("NO_SLOTS_AVAILABLE"),
  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object {
    public val type: EnumType = EnumType(
      name = "NGPLimitsExceededErrorType"
    )

    /**
     * Returns the constant whose rawValue matches the input exactly, so an unlisted value such as
     * "SLOTS_FULL" returns UNKNOWN__ instead of failing.
     */
    public fun fromRawValue(rawValue: String): LimitsExceededErrorType =
        values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
