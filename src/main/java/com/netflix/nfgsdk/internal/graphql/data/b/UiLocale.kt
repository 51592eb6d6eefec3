/*
 * UiLocaleAdapter decodes through AuthFailureError, which returns the constant whose rawValue
 * matches, or UNKNOWN__ when none does.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

enum class UiLocale(val rawValue: String) {
  UNKNOWN__("UNKNOWN__");

  companion object ParseError {
    fun AuthFailureError(rawValue: String): UiLocale = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
