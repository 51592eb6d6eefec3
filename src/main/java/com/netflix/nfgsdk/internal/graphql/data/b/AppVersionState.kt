/*
 * Enum of app version states. fromRawValue maps an unmatched string, such as "BETA", to UNKNOWN__
 * instead of throwing, and matching is exact and case-sensitive.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.EnumType

public enum class AppVersionState(
  public val rawValue: String
) {
  APP_UPDATED("APP_UPDATED"),
  NEW_INSTALL("NEW_INSTALL"),
  NORMAL("NORMAL"),
  UNKNOWN__("UNKNOWN__");

  public companion object {
    val type: EnumType = EnumType("AppVersionState")


    public fun fromRawValue(rawValue: String): AppVersionState = values().find { it.rawValue == rawValue } ?: UNKNOWN__

  }
}
