/*
 * Describes union NGPPublicUserOutcome. Of its three member types, JsonSerializer supplies the
 * NGPPublicUserNotFoundError object.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.UnionType

class LoggingSchema {
  companion object {
    public val type: UnionType = UnionType("NGPPublicUserOutcome", NgpPublicUserType.NetworkError.ParseError,
        JsonSerializer.type, PublicUserLookupErrorTypeAlias.NoConnectionError.JSONException)
  }
}
