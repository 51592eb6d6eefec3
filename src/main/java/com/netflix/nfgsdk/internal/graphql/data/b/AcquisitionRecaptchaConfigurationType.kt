/*
 * Holds the Apollo descriptor for the GraphQL object type AcquisitionRecaptchaConfiguration, which
 * implements no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class AcquisitionRecaptchaConfigurationType {
  companion object {
    public val type: ObjectType = ObjectType("AcquisitionRecaptchaConfiguration")
  }
}
