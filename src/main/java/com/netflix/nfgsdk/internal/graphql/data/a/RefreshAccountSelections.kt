/*
 * Describes, as Apollo compiled selections, a query for a nullable account field whose contents
 * come from the shared list returned by JSONException.NetworkError(), applied under an Account
 * type condition. NetworkError() returns the outer list.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.b.AccountType
import com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent
import com.netflix.nfgsdk.internal.graphql.data.fragment.c.JSONException

/** Compiled selection set for the account query. */
object RefreshAccountSelections {
    /**
     * __typename is selected so the Account condition can be checked before the shared fields are
     * read.
     */
    private val accountFragmentSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "__typename", type = canSendEvent.NetworkError.NoConnectionError.notNull()).build(),
        CompiledFragment.Builder(typeCondition = "Account", possibleTypes = listOf("Account")).selections(JSONException.NetworkError()).build()
    )

    /**
     * account takes no arguments and has no notNull(), so it may be null.
     */
    private val accountFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "account", type = AccountType.type)
            .selections(accountFragmentSelections)
            .build()
    )

    @JvmStatic
    fun NetworkError(): List<CompiledSelection> = accountFields
}
