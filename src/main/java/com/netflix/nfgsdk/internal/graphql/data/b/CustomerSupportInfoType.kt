/*
 * Holds the Apollo schema descriptor for the GraphQL object CustomerSupportInfo, which declares no
 * interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

public class CustomerSupportInfoType {
  public companion object {
    public val type: ObjectType = ObjectType(
      name = "CustomerSupportInfo"
    )
  }
}
