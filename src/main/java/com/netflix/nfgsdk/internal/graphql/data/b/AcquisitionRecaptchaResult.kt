/*
 * Input value whose three fields default to Optional.Absent, so unset fields can be left out
 * instead of being sent as null.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.Optional

data class AcquisitionRecaptchaResult(
  val token: Optional<String?> = Optional.Absent,
  val error: Optional<String?> = Optional.Absent,
  val durationMs: Optional<Int?> = Optional.Absent
) {
  override fun toString(): String =
      "AcquisitionRecaptchaResult(token=$token, error=$error, durationMs=$durationMs)"
}
