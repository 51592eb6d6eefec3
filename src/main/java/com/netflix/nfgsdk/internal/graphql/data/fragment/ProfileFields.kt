/*
 * Holds the result of a GraphQL profile fragment as immutable Apollo Fragment.Data, with every
 * nested selection mapped to its own data class declared inside ProfileFields. Data runs downward
 * from the profile to its avatar, its public handle, its game-player settings and a configuration
 * chain that ends in handle rules or an unavailability reason.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

/**
 * Only guid and userId are non-null here; every other profile field may be null.
 */
data class ProfileFields(
    val guid: String,
    val userId: String,
    val name: String?,
    val isAccountOwner: Boolean?,
    val isKids: Boolean?,
    val isPinLocked: Boolean?,
    val primaryLanguage: String?,
    val avatar: Avatar?,
    val publicIdentity: PublicIdentity?,
    val publicIdentityConfiguration: PublicIdentityConfiguration?,
    val ngpPlayer: NgpPlayer?
) : Fragment.Data {
  /**
   * Spells out the same ProfileFields(...) text the generated toString would give;
   * equals and hashCode still compare every field.
   */
  override fun toString(): String =
      "ProfileFields(guid=$guid, userId=$userId, name=$name, isAccountOwner=$isAccountOwner, isKids=$isKids, isPinLocked=$isPinLocked, primaryLanguage=$primaryLanguage, avatar=$avatar, publicIdentity=$publicIdentity, publicIdentityConfiguration=$publicIdentityConfiguration, ngpPlayer=$ngpPlayer)"

  data class Avatar(
      val url: String?
  )

  data class PublicIdentity(
      val handle: Handle?
  )

  data class Handle(
      val fullHandle: String?
  )

  /**
   * __typename names the concrete GraphQL type; the two on-fields hold type-specific data, so
   * callers branch on which is non-null.
   */
  data class PublicIdentityConfiguration(
      val __typename: String,
      val onUPIConfiguration: OnUPIConfiguration?,
      val onFeatureUnavailable: OnFeatureUnavailable?
  )

  data class OnUPIConfiguration(
      val handleConfiguration: HandleConfiguration?
  )

  /**
   * Same type-branching shape as PublicIdentityConfiguration, one level deeper.
   */
  data class HandleConfiguration(
      val __typename: String,
      val onUPIHandleConfiguration: OnUPIHandleConfiguration?,
      val onFeatureConfigurationUnavailable: OnFeatureConfigurationUnavailable?
  )

  /**
   * Length bounds and pattern may be null, but isHandleRequired is always present.
   */
  data class OnUPIHandleConfiguration(
      val handleMinLength: Int?,
      val handleMaxLength: Int?,
      val handlePattern: String?,
      val isHandleRequired: Boolean
  )

  data class OnFeatureConfigurationUnavailable(
      val reason: String?
  )

  data class OnFeatureUnavailable(
      val reason: String?
  )

  /**
   * All three fields are non-null, so a missing player shows up only as a null ngpPlayer on the
   * profile.
   */
  data class NgpPlayer(
      val id: String,
      val languageSelectedForGame: String,
      val languageSelectedForNetflixUI: String
  )
}
