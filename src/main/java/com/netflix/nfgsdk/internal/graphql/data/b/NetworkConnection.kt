/*
 * Describes union NGPStat_SubmitStatValueOutcome, whose members are the DeviceLocale, Device and
 * ProfileSettings descriptors.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.UnionType

class NetworkConnection {
  companion object {
    public val type: UnionType = UnionType("NGPStat_SubmitStatValueOutcome", DeviceLocale.type,
        Device.type, ProfileSettings.type)
  }
}
