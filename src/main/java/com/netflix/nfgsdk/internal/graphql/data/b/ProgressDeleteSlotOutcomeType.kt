/*
 * Describes the GraphQL union NGPProgress_DeleteSlotOutcome, which lists four possible member
 * types; a value of this union in a response is exactly one of them.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.UnionType

public class ProgressDeleteSlotOutcomeType {
  public companion object {
    public val type: UnionType = UnionType(
      name = "NGPProgress_DeleteSlotOutcome",
      NgpProgressDeleteSlotSuccessType.AuthFailureError.JSONException,
      ContextType.type,
      AppView.type,
      NgpProgressValidationErrorType.AuthFailureError.AuthFailureError,
    )
  }
}
