/*
 * Holds the descriptor for object NGPSSOLoginSuccess, a member of InputKind's union.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class LoggingSource {
  companion object {
    public val type: ObjectType = ObjectType("NGPSSOLoginSuccess")
  }
}
