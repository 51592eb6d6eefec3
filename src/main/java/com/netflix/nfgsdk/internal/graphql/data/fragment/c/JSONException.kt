/*
 * Describes an owner identifier plus a non-null list of non-null profiles. Each profile's fields
 * come from the shared player selections only when its __typename is Profile. The inner list is
 * declared first so the outer list can reference it while the object initialises.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.c

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.b.ExtLogger
import com.netflix.nfgsdk.internal.graphql.data.b.ScreenResolution
import com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent

object JSONException {
  @JvmStatic
  fun NetworkError(): List<CompiledSelection> = profilesSelections

  private val profileSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = canSendEvent.NetworkError.NoConnectionError.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Profile",
      possibleTypes = listOf("Profile")
    ).selections(
      selections = PlayerSelections.playerSelections
    ).build()
  )

  /**
   * The profiles type wraps as notNull, list, notNull, so neither the list nor any element in it
   * may be null.
   */
  private val profilesSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ownerGuid",
      type = ExtLogger.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "profiles",
      type = ScreenResolution.type.notNull().list().notNull()
    ).selections(
      selections = profileSelections
    ).build()
  )
}
