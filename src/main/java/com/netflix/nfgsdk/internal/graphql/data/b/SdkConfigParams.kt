/*
 * Wraps one optional androidParams value, compares instances by that value, and prints them under
 * the schema name NGPSdkConfigParams.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.Optional

public class SdkConfigParams(
  public val androidParams: Optional<AddedMultipleContexs?> = Optional.Absent,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SdkConfigParams) return false

    if (androidParams != other.androidParams) return false

    return true
  }

  override fun hashCode(): Int {
    return androidParams.hashCode()
  }

  override fun toString(): String {
    return "NGPSdkConfigParams(androidParams=$androidParams)"
  }
}
