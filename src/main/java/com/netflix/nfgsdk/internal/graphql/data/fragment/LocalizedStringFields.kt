/*
 * Holds a __typename and an optional localized value as fragment data with value-based equality.
 * hashCode computes 31 times the typename hash plus the value hash, using 0 for a null value, so
 * two instances with equal fields hash alike.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

class LocalizedStringFields(
  val __typename: String,
  val value: String?,
) : Fragment.Data {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is LocalizedStringFields) return false

    if (__typename != other.__typename) return false
    if (value != other.value) return false

    return true
  }

  override fun hashCode(): Int {
    var __result = __typename.hashCode()
    __result = 31 * __result + (value?.hashCode() ?: 0)

    return __result
  }

  override fun toString(): String = "LocalizedStringFields(__typename=$__typename, value=$value)"
}
