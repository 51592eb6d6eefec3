/*
 * Describes the single non-null createSSOToken field, which takes no arguments or sub-selections,
 * as Apollo compiled selections exposed through the selections getter.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent

object CreateSsoTokenSelections {
  /**
   * A leaf field, so its value is read directly from the response.
   */
  private val createSSOTokenSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "createSSOToken",
      type = canSendEvent.NetworkError.NoConnectionError.notNull()
    ).build()
  )

  val selections: List<CompiledSelection>
    get() = createSSOTokenSelections
}
