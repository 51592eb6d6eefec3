/*
 * The NoConnectionError getter hands back CustomerSupportInfoType.type, evaluated on each read
 * rather than stored.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class CustomerSupportInfoTypeAlias {
  companion object NoConnectionError {
    val NoConnectionError: ObjectType get() = CustomerSupportInfoType.type
  }
}
