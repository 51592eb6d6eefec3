/*
 * Describes, as a tree of compiled fields, what the allocateSyntheticTests operation asks the
 * server for, so Apollo can read the response against it. The inner list names the fields read
 * from each returned item. The outer list attaches them to the root field along with its argument,
 * and the public property exposes that root.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.b.GameTextLocale
import com.netflix.nfgsdk.internal.graphql.data.b.IntTypeAlias

// Compiled selection set of the allocateSyntheticTests query.
object AllocateSyntheticTestsSelections {
    /**
     * testId and cell are both non-null, so an item missing either one fails parsing. This list
     * stays above the list that nests it because object properties initialize in declaration
     * order.
     */
    private val __test =
        listOf<CompiledSelection>(
                CompiledField.Builder(name = "testId", type = IntTypeAlias.AuthFailureError.NoConnectionError.notNull())
                        .build(),
                CompiledField.Builder(name = "cell", type = IntTypeAlias.AuthFailureError.NoConnectionError.notNull())
                        .build()
        )

    /**
     * The root type is a nullable list of non-null items. payload takes the variable appData, so
     * the operation must declare $appData.
     */
    private val __allocateSyntheticTests =
        listOf<CompiledSelection>(
                CompiledField.Builder(name = "allocateSyntheticTests",
                        type = GameTextLocale.type.notNull().list())
                        .arguments(
                                listOf<com.apollographql.apollo3.api.CompiledArgument>(
                                        CompiledArgument(
                                                name = "payload",
                                                value = CompiledVariable("appData")
                                        )
                                )
                        )
                        .selections(
                                selections = __test
                        ).build()
        )

    /**
     * Java callers reach this list through a static NetworkError() getter.
     */
    @JvmStatic
    @get:JvmName("NetworkError")
    public val selections: List<CompiledSelection> = __allocateSyntheticTests
}
