/*
 * Describes, as compiled selections, an SDK configuration query. Its non-null ngpSdkConfig field
 * passes the whole params variable through as one argument. The field returns a group of Android
 * flags plus a remote debug logging switch. Nothing below the root is wrapped in notNull, so
 * androidSdkConfig, each of its flags and the package list may all be null in a response.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.b.MaturityLevel
import com.netflix.nfgsdk.internal.graphql.data.b.NgpAndroidSdkConfigTypeAlias

// Android SDK config selections
private val flagSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "isDeviceIdTokenDisabled", type = com.netflix.nfgsdk.internal.graphql.data.b.BooleanTypeAlias.NoConnectionError.AuthFailureError).build(),
    CompiledField.Builder(name = "isSharedLogoutDisabled", type = com.netflix.nfgsdk.internal.graphql.data.b.BooleanTypeAlias.NoConnectionError.AuthFailureError).build(),
    CompiledField.Builder(name = "isSsoDisabled", type = com.netflix.nfgsdk.internal.graphql.data.b.BooleanTypeAlias.NoConnectionError.AuthFailureError).build(),
    CompiledField.Builder(name = "ssoRevokedAppPackages", type = com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.NetworkError.NoConnectionError.list()).build(),
)

/**
 * isRemoteDebugLoggerEnabled sits beside androidSdkConfig rather than inside it, so it is read
 * from ngpSdkConfig directly and does not depend on androidSdkConfig being present.
 */
private val androidConfigSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "androidSdkConfig", type = NgpAndroidSdkConfigTypeAlias.JSONException.AuthFailureError)
        .selections(selections = flagSelections)
        .build(),
    CompiledField.Builder(name = "isRemoteDebugLoggerEnabled", type = com.netflix.nfgsdk.internal.graphql.data.b.BooleanTypeAlias.NoConnectionError.AuthFailureError).build(),
)

// Root field selections
private val sdkConfigSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "ngpSdkConfig", type = MaturityLevel.type.notNull())
        .arguments(
            listOf(
                CompiledArgument(name = "params", value = CompiledVariable(name = "params")),
            ),
        )
        .selections(selections = androidConfigSelections)
        .build(),
)

/**
 * ssoRevokedAppPackages uses list() with no notNull, so both the list and its items are nullable.
 * selections() returns the shared root list.
 */
object SdkConfigQuery {
    @JvmStatic
    fun selections(): List<CompiledSelection> = sdkConfigSelections
}
