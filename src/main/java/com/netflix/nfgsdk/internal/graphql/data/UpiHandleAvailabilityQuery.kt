/*
 * Defines a GraphQL query that asks whether a UPI handle is available and decodes the union
 * result. serializeVariables sends the handle as the only variable, and adapter() maps the reply
 * into Data. Apollo fills onUPIHandleAvailable or onUPIHandleUnavailableError, whichever inline
 * fragment matches __typename; a type that matches neither leaves both null. The available branch
 * carries a localized description, and the unavailable branch carries an alert dialog. Both hold
 * their text through the localizedStringFields fragment.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.b.TestAllocations
import com.apollographql.apollo3.api.StringAdapter
import com.netflix.nfgsdk.internal.graphql.data.e.UpiHandleAvailabilityAdapters
import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields

data class UpiHandleAvailabilityQuery(
   val handle: String,
) : Query<UpiHandleAvailabilityQuery.Data> {
   override fun id(): String = "9616a593a79f525102674a850710111e34fde38f11b8014ad4245f3775669ad8"
   /**
    * Both fragment definitions are appended once after the query. alertFields reuses
    * localizedStringFields for the title, the message and both action labels, so the document
    * stays valid only while localizedStringFields stays defined here.
    */
   override fun document(): String =
       "query upiHandleAvailability(\$handle: String!) { upiHandleAvailability(handle: \$handle) { __typename ... on UPIHandleAvailable { localizedDescription { __typename ...localizedStringFields } } ... on UPIHandleUnavailableError { alert { __typename ...alertFields } } } }  fragment localizedStringFields on LocalizedString { __typename value }  fragment alertFields on AlertDialog { title { __typename ...localizedStringFields } message { __typename ...localizedStringFields } errorCode dismissAction { label { __typename ...localizedStringFields } } secondaryAction { label { __typename ...localizedStringFields } } }"
   override fun name(): String = "upiHandleAvailability"
   /**
    * The result itself is nullable, so a caller has to handle a null upiHandleAvailability apart
    * from the two union branches.
    */
   data class Data(
      val upiHandleAvailability: UpiHandleAvailability?,
   ) : Query.Data
   override fun adapter(): Adapter<Data> = UpiHandleAvailabilityAdapters.DataAdapter.obj()
   override fun rootField(): CompiledField =
       CompiledField.Builder("data", TestAllocations.type)
           .selections(com.netflix.nfgsdk.internal.graphql.data.a.UpiHandleAvailabilitySelections.selections)
           .build()
   override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
      writer.name("handle")
      // handle is declared String! in document(), and the non-null Kotlin parameter ensures a
      // value is always written under this key.
      StringAdapter.toJson(writer, customScalarAdapters, handle)
   }
   /**
    * UPI handle availability
    */
   data class UpiHandleAvailability(
      val __typename: String,
      val onUPIHandleAvailable: OnUPIHandleAvailable?,
      val onUPIHandleUnavailableError: OnUPIHandleUnavailableError?,
   )

   /**
    * UPI handle is available
    */
   data class OnUPIHandleAvailable(
      val localizedDescription: LocalizedDescription?,
   )

   /**
    * The text is not a direct field; it is read through localizedStringFields, which selects only
    * value.
    */
   data class LocalizedDescription(
      val __typename: String,
      val localizedStringFields: com.netflix.nfgsdk.internal.graphql.data.fragment.LocalizedStringFields,
   )

   /**
    * UPI handle is unavailable
    */
   data class OnUPIHandleUnavailableError(
      val alert: Alert?,
   )

   /**
    * The dialog content (title, message, errorCode, dismiss and secondary action labels) is
    * reached through alertFields, not through fields on Alert itself.
    */
   data class Alert(
      val __typename: String,
      val alertFields: AlertFields,
   )

   companion object
}
