/*
 * Declares the single root field that the createAutoLoginToken mutation selects, with its scope
 * argument, and exposes it so Apollo can parse responses against it.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent

// Compiled selection set of the createAutoLoginToken mutation.
object CreateAutoLoginTokenSelections {
    /**
     * The result is a non-null field with no sub-selections. scope is bound to $tokenScope, which
     * the operation must declare.
     */
    private val __createAutoLoginToken =
        listOf<CompiledSelection>(
            CompiledField.Builder(name = "createAutoLoginToken", type = canSendEvent.NetworkError.NoConnectionError.notNull())
                .arguments(listOf<com.apollographql.apollo3.api.CompiledArgument>(CompiledArgument(name = "scope", value = CompiledVariable("tokenScope"))))
                .build()
        )

    /**
     * Java callers see this getter as static AuthFailureError().
     */
    @JvmStatic
    @get:JvmName("AuthFailureError")
    public val selections: List<CompiledSelection> = __createAutoLoginToken
}
