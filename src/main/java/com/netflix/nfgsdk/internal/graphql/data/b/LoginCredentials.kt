/*
 * Groups a login ID, a password and a country code that can be absent or present as null.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.Optional

data class LoginCredentials(
  val userLoginId: String,
  val password: String,
  val countryCode: Optional<String?>
)
