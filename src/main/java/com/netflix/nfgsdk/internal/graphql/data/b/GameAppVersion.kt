/*
 * Enum whose single UNKNOWN__ constant carries its own name as rawValue.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

enum class GameAppVersion(val rawValue: String) {
  UNKNOWN__("UNKNOWN__")
}
