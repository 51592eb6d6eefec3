package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

/**
 * Both fields are required, and LeaderboardEntriesAdapters.LeaderboardEntriesAdapter throws when either is absent
 * from the response.
 */
data class LeaderboardEntries(
  val pageInfo: PageInfo,
  val edges: List<Edge>
) : Fragment.Data {

  override fun toString(): String {
    return "LeaderboardEntries(pageInfo=$pageInfo, edges=$edges)"
  }

  data class PageInfo(
    val __typename: String,
    val pageInfo: com.netflix.nfgsdk.internal.graphql.data.fragment.PageInfo
  )

  data class Edge(
    val node: Node
  )

  data class Node(
    val __typename: String,
    val leaderboardEntry: LeaderboardEntry
  )
}
