package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.EnumType

enum class setImp(val rawValue: String) {
  UNKNOWN__("UNKNOWN__");

  companion object ParseError {
    val JSONException: EnumType = EnumType("NGPAccessDeniedReason")

    fun NetworkError(rawValue: String): setImp = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
