/*
 * Holds the Apollo descriptor for the GraphQL object type AcquisitionLoginConfiguration.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class AcquisitionLoginConfigurationType {
  companion object {
    public val type: ObjectType = ObjectType("AcquisitionLoginConfiguration")
  }
}
