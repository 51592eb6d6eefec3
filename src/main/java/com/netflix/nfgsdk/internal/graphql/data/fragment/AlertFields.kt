/*
 * Holds an alert's optional title, message, error code and two optional actions, with each piece
 * of text given as a __typename plus a LocalizedStringFields fragment.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

data class AlertFields(
  val title: Title?,
  val message: Message?,
  val errorCode: String?,
  val dismissAction: DismissAction?,
  val secondaryAction: SecondaryAction?,
) : Fragment.Data {
  data class Title(
    val __typename: String,
    val localizedStringFields: LocalizedStringFields
  )

  data class Message(
    val __typename: String,
    val localizedStringFields: LocalizedStringFields
  )

  data class DismissAction(
    val label: Label?,
  )

  data class SecondaryAction(
    val label: Label1?,
  )

  /**
   * Label and Label1 have the same shape but are separate types: Label belongs to DismissAction
   * and Label1 to SecondaryAction.
   */
  data class Label(
    val __typename: String,
    val localizedStringFields: LocalizedStringFields
  )

  data class Label1(
    val __typename: String,
    val localizedStringFields: LocalizedStringFields
  )
}
