package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.InterfaceType

class MobileConnection {
  companion object {
    /**
     * Descriptor for the Node interface; AccountType lists it, so Account implements Node.
     */
    public val type: InterfaceType = InterfaceType("Node")
  }
}
