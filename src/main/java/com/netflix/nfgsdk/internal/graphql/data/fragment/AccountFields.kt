/*
 * Holds an account's owner GUID and its profiles, where each profile carries its GraphQL
 * __typename and a ProfileFields fragment.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

data class AccountFields(
  val ownerGuid: String,
  val profiles: List<Profile>,
) : Fragment.Data {
  data class Profile(
    val __typename: String,
    val profileFields: ProfileFields
  )
}
