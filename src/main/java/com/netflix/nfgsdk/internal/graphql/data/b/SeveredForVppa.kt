/*
 * Maps the GraphQL enum ProfileAvatarDimension to Kotlin constants, each carrying its exact schema
 * string as rawValue.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.EnumType

public enum class SeveredForVppa(
  public val rawValue: String
) {
  AVATAR_SIZE_32("AVATAR_SIZE_32"),
  AVATAR_SIZE_34("AVATAR_SIZE_34"),
  AVATAR_SIZE_50("AVATAR_SIZE_50"),
  AVATAR_SIZE_52("AVATAR_SIZE_52"),
  AVATAR_SIZE_56("AVATAR_SIZE_56"),
  AVATAR_SIZE_64("AVATAR_SIZE_64"),
  AVATAR_SIZE_66("AVATAR_SIZE_66"),
  AVATAR_SIZE_80("AVATAR_SIZE_80"),
  AVATAR_SIZE_100("AVATAR_SIZE_100"),
  AVATAR_SIZE_104("AVATAR_SIZE_104"),
  AVATAR_SIZE_112("AVATAR_SIZE_112"),
  AVATAR_SIZE_116("AVATAR_SIZE_116"),
  AVATAR_SIZE_160("AVATAR_SIZE_160"),
  AVATAR_SIZE_190("AVATAR_SIZE_190"),
  AVATAR_SIZE_200("AVATAR_SIZE_200"),
  AVATAR_SIZE_310("AVATAR_SIZE_310"),
  AVATAR_SIZE_320("AVATAR_SIZE_320"),
  /**
   * Fallback constant returned for any raw string that matches none of the other constants.
   */
  UNKNOWN__("UNKNOWN__");

  public companion object {
    val type: EnumType = EnumType("ProfileAvatarDimension")


    /**
     * Linear search over values() needing an exact, case-sensitive match, so "avatar_size_32" or
     * "AVATAR_SIZE_33" yields UNKNOWN__ instead of throwing.
     */
    public fun fromRawValue(rawValue: String): SeveredForVppa = values().find { it.rawValue == rawValue } ?: UNKNOWN__

  }
}
