/*
 * Describes, as Apollo compiled selections, a query that asks for two root fields in one request:
 * the login configuration (flow key, recaptcha settings, length and pattern limits for the login
 * id and password, support phone number) and the list of countries. Leaf lists are declared first
 * and nested by the lists after them, an order that matters because object properties initialize
 * top to bottom. No field here takes an argument, so the query uses no variables. ParseError()
 * returns the root list.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.b.AcquisitionTextInputConfigurationType
import com.netflix.nfgsdk.internal.graphql.data.b.AcquisitionRecaptchaConfigurationType
import com.netflix.nfgsdk.internal.graphql.data.b.AcquisitionLoginConfigurationType
import com.netflix.nfgsdk.internal.graphql.data.b.LocalizedStringType
import com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent
import com.netflix.nfgsdk.internal.graphql.data.b.IntTypeAlias
import com.netflix.nfgsdk.internal.graphql.data.b.CustomerSupportInfoTypeAlias
import com.netflix.nfgsdk.internal.graphql.data.b.ConsumerCountryTypeAlias

/** Compiled selection set for the login configuration and country list query. */
object LoginConfigurationSelections {
    /**
     * Both siteKey and timeoutMs are declared non-null, although the recaptchaConfiguration object
     * that holds them is itself nullable.
     */
    private val recaptchaConfigFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "siteKey", type = canSendEvent.NetworkError.NoConnectionError.notNull()).build(),
        CompiledField.Builder(name = "timeoutMs", type = IntTypeAlias.AuthFailureError.NoConnectionError.notNull())
            .build()
    )

    /**
     * None of the three fields carries notNull(), so the server may leave out any of the login id
     * limits.
     */
    private val userLoginIdFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "minLength", type = IntTypeAlias.AuthFailureError.NoConnectionError).build(),
        CompiledField.Builder(name = "maxLength", type = IntTypeAlias.AuthFailureError.NoConnectionError).build(),
        CompiledField.Builder(name = "validationPattern", type = canSendEvent.NetworkError.NoConnectionError).build()
    )

    /**
     * Field for field the same as userLoginIdFields but a separate list, so editing one leaves the
     * other unchanged.
     */
    private val passwordFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "minLength", type = IntTypeAlias.AuthFailureError.NoConnectionError).build(),
        CompiledField.Builder(name = "maxLength", type = IntTypeAlias.AuthFailureError.NoConnectionError).build(),
        CompiledField.Builder(name = "validationPattern", type = canSendEvent.NetworkError.NoConnectionError).build()
    )

    /**
     * Only the phone number is selected from the support info, and it is nullable.
     */
    private val customerSupportFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "phoneNumber", type = canSendEvent.NetworkError.NoConnectionError).build()
    )

    /**
     * flowKey is the only non-null field at this level; userLoginId and password share one type
     * yet each nests its own field list.
     */
    private val ngpLoginConfigFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "flowKey", type = canSendEvent.NetworkError.NoConnectionError.notNull()).build(),
        CompiledField.Builder(name = "recaptchaConfiguration", type = AcquisitionRecaptchaConfigurationType.type)
            .selections(recaptchaConfigFields)
            .build(),
        CompiledField.Builder(name = "userLoginId", type = AcquisitionTextInputConfigurationType.type)
            .selections(userLoginIdFields)
            .build(),
        CompiledField.Builder(name = "password", type = AcquisitionTextInputConfigurationType.type)
            .selections(passwordFields)
            .build(),
        CompiledField.Builder(name = "customerSupport", type = CustomerSupportInfoTypeAlias.NoConnectionError.NoConnectionError)
            .selections(customerSupportFields)
            .build()
    )

    /**
     * The country name arrives as an object whose nullable value field holds the text.
     */
    private val nameFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "value", type = canSendEvent.NetworkError.NoConnectionError).build()
    )

    /**
     * code is the only field of a country declared non-null; phoneCodePrefix and name may be
     * absent.
     */
    private val countryFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "phoneCodePrefix", type = canSendEvent.NetworkError.NoConnectionError).build(),
        CompiledField.Builder(name = "code", type = canSendEvent.NetworkError.NoConnectionError.notNull()).build(),
        CompiledField.Builder(name = "name", type = LocalizedStringType.ParseError.JSONException)
            .selections(nameFields)
            .build()
    )

    /**
     * For countries, notNull().list() gives a list whose elements are non-null, while the list
     * itself has no notNull(), so the whole list may still be null.
     */
    private val rootSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "ngpLoginConfiguration", type = AcquisitionLoginConfigurationType.type)
            .selections(ngpLoginConfigFields)
            .build(),
        CompiledField.Builder(name = "countries", type = ConsumerCountryTypeAlias.NetworkError.JSONException.notNull().list())
            .selections(countryFields)
            .build()
    )

    @JvmStatic
    fun ParseError(): List<CompiledSelection> = rootSelections
}
