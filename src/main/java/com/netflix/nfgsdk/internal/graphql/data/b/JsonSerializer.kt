package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class JsonSerializer {
  companion object {
    /**
     * User-not-found error that implements ErrorType's interface; LoggingSchema lists it as a
     * member.
     */
    public val type: ObjectType = ObjectType("NGPPublicUserNotFoundError",
        implements = listOf(ErrorType.JSONException))
  }
}
