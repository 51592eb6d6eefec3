/*
 * Returns ConsumerCountryType.type from the JSONException getter, typed as an Apollo ObjectType.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class ConsumerCountryTypeAlias {
  companion object NetworkError {
    val JSONException: ObjectType get() = ConsumerCountryType.type
  }
}
