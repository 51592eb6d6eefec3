/*
 * Declares the GraphQL object type AcquisitionTextInputConfiguration as a shared ObjectType with
 * no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class AcquisitionTextInputConfigurationType {
  companion object {
    val type: ObjectType = ObjectType(
        name = "AcquisitionTextInputConfiguration"
    )
  }
}
