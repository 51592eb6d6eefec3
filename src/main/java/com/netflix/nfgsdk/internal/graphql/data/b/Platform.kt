/*
 * Collects Apollo schema descriptors for four GraphQL types: an object type implementing two
 * interfaces, a plain object type, and two unions built from other descriptors.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.UnionType

public class Platform {
  public companion object {
    public val type: ObjectType =
        ObjectType("NGPLocalizedString", implements = listOf(LocalizedStringType.ParseError.JSONException,
        MobileConnection.type))
  }

  public class ErrorReporter {
    public companion object {
      public val type: ObjectType = ObjectType("NGPProfileSwitchFailure")
    }
  }

  public class LocalLogger {
    public companion object {
      /**
       * Building this union reads Platform.ErrorReporter.type, so that nested companion is
       * initialized before this value, and each listed descriptor becomes one possible member
       * type.
       */
      public val type: UnionType = UnionType("NGPProfileSwitchOutcome", Platform.ErrorReporter.type,
          NgpProfileSwitchSuccessTypeAlias.NoConnectionError.AuthFailureError,
          NgpLimitsExceededErrorType.type)
    }
  }

  public class PlatformImpl {
    public companion object {
      public val type: UnionType =
          UnionType("NGPProgress_FetchSlotOutcome", NgpProgressSlotType.AuthFailureError.JSONException,
          ContextType.type, NgpProgressValidationErrorType.AuthFailureError.AuthFailureError)
    }
  }
}
