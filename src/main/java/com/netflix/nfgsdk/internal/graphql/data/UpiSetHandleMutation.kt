/*
 * Builds a GraphQL mutation that sets a UPI handle from the string given at construction, along
 * with the types its reply is parsed into. serializeVariables writes that string as the one
 * $handle variable, and adapter() turns the reply into Data. The upiSetHandle result is
 * polymorphic: it always carries __typename, plus one on... field per inline fragment. One variant
 * holds the new handle on success, and three error variants each wrap an alert built from the
 * shared alertFields fragment. equals and hashCode compare only handle, so two instances with the
 * same handle are treated as the same operation.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.StringAdapter
import com.netflix.nfgsdk.internal.graphql.data.e.UpiSetHandleAdapters
import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields

/**
 * GraphQL Document:
 * ```graphql
 * mutation upiSetHandle($handle: String!) {
 *   upiSetHandle(handle: $handle) {
 *     __typename
 *     ... on UPISetHandleSuccess {
 *       handle {
 *         __typename
 *         fullHandle
 *       }
 *     }
 *     ... on UPIHandleValidationError {
 *       __typename
 *       alert {
 *         __typename
 *         ...alertFields
 *       }
 *     }
 *     ... on UPIHandleModerationError {
 *       __typename
 *       alert {
 *         __typename
 *         ...alertFields
 *       }
 *     }
 *     ... on UPIHandleUnavailableError {
 *       __typename
 *       alert {
 *         __typename
 *         ...alertFields
 *       }
 *     }
 *   }
 * }
 * fragment localizedStringFields on LocalizedString {
 *   __typename
 *   value
 * }
 * fragment alertFields on AlertDialog {
 *   title {
 *     __typename
 *     ...localizedStringFields
 *   }
 *   message {
 *     __typename
 *     ...localizedStringFields
 *   }
 *   errorCode
 *   dismissAction {
 *     label {
 *       __typename
 *       ...localizedStringFields
 *     }
 *   }
 *   secondaryAction {
 *     label {
 *       __typename
 *       ...localizedStringFields
 *     }
 *   }
 * }
 * ```
 */
class UpiSetHandleMutation(
  val handle: String
) : Mutation<UpiSetHandleMutation.Data> {
  override fun id(): String = "fe304fcb786eec7c0bf52c29e06961582d9ffc6beb6cb4eb3728e69b90ca934b"

  /**
   * Both fragment definitions are appended after the operation because it spreads alertFields,
   * which itself spreads localizedStringFields, and GraphQL rejects a document whose spreads have
   * no definition. ${'$'} puts a literal dollar sign into the Kotlin string.
   */
  override fun document(): String =
      "mutation upiSetHandle(${'$'}handle: String!) { upiSetHandle(handle: ${'$'}handle) { __typename ... on UPISetHandleSuccess { handle { __typename fullHandle } } ... on UPIHandleValidationError { __typename alert { __typename ...alertFields } } ... on UPIHandleModerationError { __typename alert { __typename ...alertFields } } ... on UPIHandleUnavailableError { __typename alert { __typename ...alertFields } } } }  fragment localizedStringFields on LocalizedString { __typename value }  fragment alertFields on AlertDialog { title { __typename ...localizedStringFields } message { __typename ...localizedStringFields } errorCode dismissAction { label { __typename ...localizedStringFields } } secondaryAction { label { __typename ...localizedStringFields } } }"

  override fun name(): String = "upiSetHandle"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The key must match $handle in the document. If either name is changed alone, the required
    // String! variable is missing from the request.
    writer.name("handle")
    StringAdapter.toJson(writer, customScalarAdapters, handle)
  }

  override fun adapter(): Adapter<Data> = UpiSetHandleAdapters.DataAdapter.obj()

  override fun toString() = "UpiSetHandleMutation(handle=$handle)"

  /**
   * Equality and hashCode both depend on handle alone, which keeps them consistent for hashed
   * collections. For example, two instances built with "x" are equal and share a hash code.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is UpiSetHandleMutation) return false
    if (handle != other.handle) return false
    return true
  }

  override fun hashCode(): Int {
    return handle.hashCode()
  }

  /**
   * The root field is named data, matching the top-level key of a GraphQL response. Its selections
   * must stay in step with document() whenever the query text changes.
   */
  override fun rootField(): CompiledField {
    return CompiledField.Builder(name = "data", type = com.netflix.nfgsdk.internal.graphql.data.b.MutationTypeAlias.AuthFailureError.ParseError)
          .selections(com.netflix.nfgsdk.internal.graphql.data.a.UpiSetHandleSelections.selections)
        .build()
  }

  /**
   * upiSetHandle is nullable, so a response with a null result still yields a Data rather than
   * failing.
   */
  data class Data(
    val upiSetHandle: UpiSetHandle?
  ) : Mutation.Data

  /**
   * Each of the four on... fields corresponds to one inline fragment in the document, keyed by
   * __typename. The fragment matching the returned type carries its fields, and a type the
   * document does not name leaves all four null.
   */
  data class UpiSetHandle(
    val __typename: String,
    val onUPISetHandleSuccess: OnUPISetHandleSuccess?,
    val onUPIHandleValidationError: OnUPIHandleValidationError?,
    val onUPIHandleModerationError: OnUPIHandleModerationError?,
    val onUPIHandleUnavailableError: OnUPIHandleUnavailableError?
  )

  data class OnUPISetHandleSuccess(
    val handle: Handle?
  )

  /**
   * fullHandle is nullable even on success, so a caller reading the new handle has to check both
   * handle and fullHandle.
   */
  data class Handle(
    val __typename: String,
    val fullHandle: String?
  )

  data class OnUPIHandleValidationError(
    val __typename: String,
    val alert: Alert?
  )

  /**
   * Alert, Alert1 and Alert2 have the same fields, with one class per error branch, and each
   * exposes the same AlertFields fragment data.
   */
  data class Alert(
    val __typename: String,
    val alertFields: AlertFields
  )

  data class OnUPIHandleModerationError(
    val __typename: String,
    val alert: Alert1?
  )

  data class Alert1(
    val __typename: String,
    val alertFields: AlertFields
  )

  data class OnUPIHandleUnavailableError(
    val __typename: String,
    val alert: Alert2?
  )

  data class Alert2(
    val __typename: String,
    val alertFields: AlertFields
  )

  companion object
}
