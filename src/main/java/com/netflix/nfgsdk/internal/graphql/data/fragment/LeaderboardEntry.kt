/*
 * Holds one leaderboard row: its position and rank, a stat value typed only as Any, and the
 * player, which pairs a __typename with a PublicUser.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

data class LeaderboardEntry(
  val position: Int,
  val rank: Int,
  val statValue: Any,
  val player: Player
) : Fragment.Data {

  override fun toString(): String {
    return "LeaderboardEntry(position=$position, rank=$rank, statValue=$statValue, player=$player)"
  }

  data class Player(
    val __typename: String,
    val publicUser: PublicUser
  )
}
