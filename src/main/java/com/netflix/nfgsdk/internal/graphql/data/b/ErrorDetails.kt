/*
 * Maps the GraphQL enum NGPSSOLoginFailureCause to Kotlin constants, with a lookup that falls back
 * to UNKNOWN__ for unmatched raw strings.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.EnumType

enum class ErrorDetails(val rawValue: String) {
  INELIGIBLE("INELIGIBLE"),
  APP_UPDATE_REQUIRED("APP_UPDATE_REQUIRED"),
  TOKEN_INVALID("TOKEN_INVALID"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
        name = "NGPSSOLoginFailureCause"
    )

    /**
     * Exact, case-sensitive linear scan. For example, "TOKEN_INVALID" returns TOKEN_INVALID, but
     * "token_invalid" or an unlisted server value returns UNKNOWN__ instead of throwing.
     */
    fun safeValueOf(rawValue: String): ErrorDetails {
      for (v in values()) {
        if (v.rawValue == rawValue) return v
      }
      return UNKNOWN__
    }
  }
}
