/*
 * JSONException forwards to UpiHandleType.type through a getter with no backing field.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class UpiHandleTypeAlias {
  companion object ParseError {
    val JSONException: ObjectType get() = UpiHandleType.type
  }
}
