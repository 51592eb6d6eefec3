/*
 * AuthFailureError returns NgpAndroidSdkConfigType.type as an ObjectType, reread from that class
 * on each access.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class NgpAndroidSdkConfigTypeAlias {
  companion object JSONException {
    val AuthFailureError: ObjectType get() = NgpAndroidSdkConfigType.type
  }
}
