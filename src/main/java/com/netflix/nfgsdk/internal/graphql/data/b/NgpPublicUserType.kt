/*
 * Holds the NGPPublicUser ObjectType in ParseError, built once at companion initialization.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class NgpPublicUserType {
  companion object NetworkError {
    val ParseError: ObjectType = ObjectType("NGPPublicUser")
  }
}
