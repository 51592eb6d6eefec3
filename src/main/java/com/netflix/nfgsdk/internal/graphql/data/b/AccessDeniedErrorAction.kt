/*
 * Maps the GraphQL enum NGPAccessDeniedErrorAction to Kotlin constants, each keeping its schema
 * string in rawValue.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.EnumType

public enum class AccessDeniedErrorAction(
  public val rawValue: String,
) {
  FORCE_LOGOUT("FORCE_LOGOUT"),
  LOGOUT_SUGGESTED("LOGOUT_SUGGESTED"),
  APP_UPDATE_REQUIRED("APP_UPDATE_REQUIRED"),
  NEEDS_SIGNUP("NEEDS_SIGNUP"),
  PROFILE_RESELECTION_REQUIRED("PROFILE_RESELECTION_REQUIRED"),
  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object {
    public val type: EnumType = EnumType(
      name = "NGPAccessDeniedErrorAction"
    )

    /**
     * Matches rawValue exactly, including case, so "force_logout" or any value the server adds
     * later returns UNKNOWN__ instead of throwing.
     */
    public fun fromRawValue(rawValue: String): AccessDeniedErrorAction = values().find { it.rawValue == rawValue
        } ?: UNKNOWN__
  }
}
