/*
 * Describes, as Apollo compiled selections, a query that turns a list of user ids into a list of
 * public user results. Each result can be one of three types, and __typename is asked for at every
 * such level so the response can be matched to the right inline fragment. As in the sibling
 * objects, lists are declared leaves first and nested by later ones, and NetworkError() returns
 * the root.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.b.ExtLogger
import com.netflix.nfgsdk.internal.graphql.data.b.LoggingSchema
import com.netflix.nfgsdk.internal.graphql.data.b.Severed
import com.netflix.nfgsdk.internal.graphql.data.b.LocalizedStringType
import com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent
import com.netflix.nfgsdk.internal.graphql.data.b.UpiHandleTypeAlias

/** Compiled selection set for the public users lookup query. */
object PublicUsersSelections {
    /**
     * fullHandle is the only field taken from a handle, and it is nullable.
     */
    private val handleSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "fullHandle", type = canSendEvent.NetworkError.NoConnectionError).build()
    )

    /**
     * Here handle is a plain nullable field rather than a fragment, and __typename is selected
     * alongside it.
     */
    private val publicIdentityFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "__typename", type = canSendEvent.NetworkError.NoConnectionError.notNull()).build(),
        CompiledField.Builder(name = "handle", type = UpiHandleTypeAlias.ParseError.JSONException)
            .selections(handleSelections)
            .build()
    )

    /**
     * id is non-null, while publicIdentity and everything under it may be null.
     */
    private val publicUserFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "id", type = ExtLogger.type.notNull()).build(),
        CompiledField.Builder(name = "publicIdentity", type = Severed.type)
            .selections(publicIdentityFields)
            .build()
    )

    /**
     * Holds the text of a not-found description; errorValueFields is an identical but separate
     * list for the lookup error.
     */
    private val valueFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "value", type = canSendEvent.NetworkError.NoConnectionError).build()
    )

    /**
     * userId is non-null in both error shapes, so a failed result still names the id it was about.
     */
    private val notFoundFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "__typename", type = canSendEvent.NetworkError.NoConnectionError.notNull()).build(),
        CompiledField.Builder(name = "userId", type = ExtLogger.type.notNull()).build(),
        CompiledField.Builder(name = "localizedDescription", type = LocalizedStringType.ParseError.JSONException)
            .selections(valueFields)
            .build()
    )

    private val errorValueFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "value", type = canSendEvent.NetworkError.NoConnectionError).build()
    )

    /**
     * Same three fields as notFoundFields, kept apart so each fragment owns its own list.
     */
    private val lookupErrorFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "__typename", type = canSendEvent.NetworkError.NoConnectionError.notNull()).build(),
        CompiledField.Builder(name = "userId", type = ExtLogger.type.notNull()).build(),
        CompiledField.Builder(name = "localizedDescription", type = LocalizedStringType.ParseError.JSONException)
            .selections(errorValueFields)
            .build()
    )

    /**
     * Each fragment lists exactly one possible type, so for an item whose __typename is
     * NGPPublicUserNotFoundError only notFoundFields apply and the other two fragments are
     * skipped.
     */
    private val publicUserRootFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "__typename", type = canSendEvent.NetworkError.NoConnectionError.notNull()).build(),
        CompiledFragment.Builder(typeCondition = "NGPPublicUser", possibleTypes = listOf("NGPPublicUser"))
            .selections(publicUserFields)
            .build(),
        CompiledFragment.Builder(typeCondition = "NGPPublicUserNotFoundError", possibleTypes = listOf("NGPPublicUserNotFoundError"))
            .selections(notFoundFields)
            .build(),
        CompiledFragment.Builder(typeCondition = "NGPPublicUserLookupError", possibleTypes = listOf("NGPPublicUserLookupError"))
            .selections(lookupErrorFields)
            .build()
    )

    /**
     * All ids go in through one userIds argument; notNull().list() gives non-null elements inside
     * a list that is itself nullable.
     */
    private val rootSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "ngpPublicUsers", type = LoggingSchema.type.notNull().list())
            .arguments(listOf(CompiledArgument(name = "userIds", value = CompiledVariable("userIds"))))
            .selections(publicUserRootFields)
            .build()
    )

    @JvmStatic
    fun NetworkError(): List<CompiledSelection> = rootSelections
}
