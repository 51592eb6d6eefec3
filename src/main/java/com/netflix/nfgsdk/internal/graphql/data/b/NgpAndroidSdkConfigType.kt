/*
 * Declares the NGPAndroidSdkConfig GraphQL object type, which implements no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class NgpAndroidSdkConfigType {
  companion object {
    val type: ObjectType = ObjectType("NGPAndroidSdkConfig")
  }
}
