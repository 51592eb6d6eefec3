/*
 * NoConnectionError returns ProfileSwitchFailureReason.type, an EnumType, through a getter without
 * a backing field.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.EnumType

class ProfileSwitchFailureReasonTypeAlias {
  companion object AuthFailureError {
    val NoConnectionError: EnumType get() = ProfileSwitchFailureReason.type
  }
}
