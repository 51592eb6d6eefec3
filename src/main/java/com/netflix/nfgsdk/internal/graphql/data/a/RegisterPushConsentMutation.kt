/*
 * Describes, as compiled selections, a push consent registration mutation: one non-null
 * registerPushConsent field whose register argument is a nested object literal. Its result is
 * narrowed to a nullable infos list, and each item carries a success flag. Leaf lists come before
 * the lists that embed them because top-level properties initialize in file order.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.b.OsVersion
import com.netflix.nfgsdk.internal.graphql.data.b.WiredConnection

// Success result selections
private val successSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "success", type = com.netflix.nfgsdk.internal.graphql.data.b.BooleanTypeAlias.NoConnectionError.AuthFailureError).build(),
)

// Infos array selections
private val infosSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "infos", type = OsVersion.type.list())
        .selections(selections = successSelections)
        .build(),
)

// Root field selections
// Input structure: register.pushDeviceInfo with deviceToken, osType, appVersion and uiVersion
private val registerSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "registerPushConsent", type = WiredConnection.NetworkError.AuthFailureError.notNull())
        .arguments(
            listOf(
                CompiledArgument(
                    name = "register",
                    value = mapOf(
                        "pushDeviceInfo" to mapOf(
                            "deviceToken" to CompiledVariable(name = "pushDeviceToken"),
                            "osType" to "ANDROID",
                            "appVersion" to CompiledVariable(name = "appVersion"),
                            "uiVersion" to CompiledVariable(name = "appVersion")
                        )
                    )
                ),
            ),
        )
        .selections(selections = infosSelections)
        .build(),
)

/**
 * The register argument fixes osType to ANDROID and fills both appVersion and uiVersion from the
 * single appVersion variable. An operation built on these selections therefore needs only
 * pushDeviceToken and appVersion as variables.
 */
object RegisterPushConsentMutation {
    // Static so Java callers can reach the shared root list directly.
    @JvmStatic
    fun selections(): List<CompiledSelection> = registerSelections
}
