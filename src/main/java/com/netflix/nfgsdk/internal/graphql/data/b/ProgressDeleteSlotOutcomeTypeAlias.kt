/*
 * ParseError forwards to the ProgressDeleteSlotOutcomeType.type union and reads it from that class
 * on each access.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.UnionType

class ProgressDeleteSlotOutcomeTypeAlias {
  companion object NetworkError {
    val ParseError: UnionType get() = ProgressDeleteSlotOutcomeType.type
  }
}
