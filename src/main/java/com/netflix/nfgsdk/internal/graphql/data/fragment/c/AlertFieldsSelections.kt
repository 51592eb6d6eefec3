/*
 * Builds Apollo compiled-selection trees for the alertFields fragment, where each level reuses the
 * one below it. localizedSelections is the leaf for every localized text, actionSelections wraps
 * it under label, selections lists the dialog fields, and alertSelections puts those behind an
 * AlertDialog type condition. These are vals of one object and are initialized in declaration
 * order, so each list may use only those declared above it.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.c

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.b.LocalizedStringType
import com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent

/**
 * Compiled selections of the alertFields fragment (on AlertDialog), whose texts spread
 * localizedStringFields ([Request.ResourceLocationType]).
 */
object AlertFieldsSelections {
  /** `__typename ...localizedStringFields`, the selection of every localized text. */
  val localizedSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "__typename", type = canSendEvent.NetworkError.NoConnectionError.notNull()).build(),
    CompiledFragment.Builder(typeCondition = "LocalizedString", possibleTypes = listOf("LocalizedString"))
      .selections(Request.ResourceLocationType.NoConnectionError())
      .build()
  )

  /**
   * Shared by dismissAction and secondaryAction: each action is selected only for its label, a
   * localized text selected with localizedSelections.
   */
  private val actionSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "label", type = LocalizedStringType.ParseError.JSONException)
      .selections(localizedSelections)
      .build()
  )

  /**
   * The fragment's own fields: title and message are localized texts, errorCode is a leaf with no
   * sub-selections, and the two actions reuse actionSelections. Only the __typename fields in
   * localizedSelections and alertSelections use notNull(); none of these fields do.
   */
  val selections: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "title", type = LocalizedStringType.ParseError.JSONException).selections(localizedSelections).build(),
    CompiledField.Builder(name = "message", type = LocalizedStringType.ParseError.JSONException).selections(localizedSelections).build(),
    CompiledField.Builder(name = "errorCode", type = canSendEvent.NetworkError.NoConnectionError).build(),
    CompiledField.Builder(name = "dismissAction", type = com.netflix.nfgsdk.internal.graphql.data.b.AlertDialogType.AlertDialogActionType.type)
      .selections(actionSelections)
      .build(),
    CompiledField.Builder(name = "secondaryAction", type = com.netflix.nfgsdk.internal.graphql.data.b.AlertDialogType.AlertDialogActionType.type)
      .selections(actionSelections)
      .build()
  )

  /** `alert { __typename ...alertFields }`, as the handle operations select it. */
  val alertSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "__typename", type = canSendEvent.NetworkError.NoConnectionError.notNull()).build(),
    CompiledFragment.Builder(typeCondition = "AlertDialog", possibleTypes = listOf("AlertDialog"))
      .selections(selections)
      .build()
  )
}
