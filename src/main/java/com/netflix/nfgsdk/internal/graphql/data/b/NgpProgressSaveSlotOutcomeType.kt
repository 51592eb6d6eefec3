/*
 * Declares the NGPProgress_SaveSlotOutcome union over seven member types. Some come from companion
 * fields such as CommandValue.type and NgpProgressSizeLimitExceededErrorType.type, and others from
 * nested members of other classes.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.UnionType

class NgpProgressSaveSlotOutcomeType {
  companion object {
    val type: UnionType = UnionType("NGPProgress_SaveSlotOutcome", NgpProgressSaveSlotSuccessType.JSONException.NetworkError,
        CommandValue.type, AppView.type,
        ContextType.type, Data.type,
        NgpProgressSizeLimitExceededErrorType.type,
        NgpProgressValidationErrorType.AuthFailureError.AuthFailureError)
  }
}
