/*
 * Assembles the selection tree for ngpProgress_saveSlot bottom-up, because object properties
 * initialize in source order. Its single argument, data, is an input object whose entries bind to
 * the operation variables slotName, snapShotId, crc and base64Data; the last of these is nested
 * one level deeper. The result is read by __typename into one of three branches: a conflict error
 * carrying the current snapshot, a success carrying the saved slot, or a validation error carrying
 * a description. Only selections is public, and JVM callers reach it through a static getter named
 * ParseError.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.b.ExtLogger
import com.netflix.nfgsdk.internal.graphql.data.b.NgpProgressSlotType
import com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent
import com.netflix.nfgsdk.internal.graphql.data.b.NgpProgressSnapshotTypeAlias
import com.netflix.nfgsdk.internal.graphql.data.b.NgpProgressSaveSlotOutcomeTypeAlias

// Compiled selection set of the ngpProgress_saveSlot mutation.
object SaveSlotSelections {
    /**
     * Snapshot selection used under the conflict error. The non-null __typename decides whether
     * the NGPProgress_Snapshot fragment applies; that fragment's fields come from
     * fragment.c.ServerError.JSONException().
     */
    private val __snapshot =
        listOf<CompiledSelection>(
            CompiledField.Builder(name = "__typename", type = canSendEvent.NetworkError.NoConnectionError.notNull())
                .build(),
            CompiledFragment.Builder(
                typeCondition = "NGPProgress_Snapshot",
                possibleTypes = listOf("NGPProgress_Snapshot")
            ).selections(
                selections = com.netflix.nfgsdk.internal.graphql.data.fragment.c.ServerError.JSONException()
            ).build()
        )

    /**
     * In the conflict branch currentSnapshot is not wrapped in notNull, so it may be absent; in
     * the success branch it is required.
     */
    private val __currentSnapshot =
        listOf<CompiledSelection>(
            CompiledField.Builder(name = "currentSnapshot", type = NgpProgressSnapshotTypeAlias.NetworkError.NetworkError).selections(
                selections = __snapshot
            ).build()
        )

    /**
     * Same contents as __snapshot but a separate list, used only beneath the saved slot.
     */
    private val __snapshot1 =
        listOf<CompiledSelection>(
            CompiledField.Builder(name = "__typename", type = canSendEvent.NetworkError.NoConnectionError.notNull())
                .build(),
            CompiledFragment.Builder(
                typeCondition = "NGPProgress_Snapshot",
                possibleTypes = listOf("NGPProgress_Snapshot")
            ).selections(
                selections = com.netflix.nfgsdk.internal.graphql.data.fragment.c.ServerError.JSONException()
            ).build()
        )

    /**
     * Holds the saved slot's fields, not arguments: slotClientId and currentSnapshot, both
     * non-null.
     */
    private val __saveSlotArgs =
        listOf<CompiledSelection>(
            CompiledField.Builder(name = "slotClientId", type = ExtLogger.type.notNull())
                .build(),
            CompiledField.Builder(name = "currentSnapshot", type = NgpProgressSnapshotTypeAlias.NetworkError.NetworkError.notNull())
                .selections(
                    selections = __snapshot1
                ).build()
        )

    /**
     * slot is declared non-null, so a success outcome is expected to carry the slot it saved.
     */
    private val __slot =
        listOf<CompiledSelection>(
            CompiledField.Builder(name = "slot", type = NgpProgressSlotType.AuthFailureError.JSONException.notNull())
                .selections(
                    selections = __saveSlotArgs
                ).build()
        )

    /**
     * description is nullable, so a validation error may carry none.
     */
    private val __description =
        listOf<CompiledSelection>(
            CompiledField.Builder(name = "description", type = canSendEvent.NetworkError.NoConnectionError)
                .build()
        )

    /**
     * The non-null __typename picks the branch. Each fragment lists a single possible type, so at
     * most one applies to a result, and a type matching none yields only __typename.
     */
    private val __saveSlotResult =
        listOf<CompiledSelection>(
            CompiledField.Builder(name = "__typename",
                    type = canSendEvent.NetworkError.NoConnectionError.notNull())
                    .build(),
            CompiledFragment.Builder(
                    typeCondition = "NGPProgress_SlotConflictError",
                    possibleTypes = listOf("NGPProgress_SlotConflictError")
            ).selections(
                    selections = __currentSnapshot
            ).build(),
            CompiledFragment.Builder(
                    typeCondition = "NGPProgress_SaveSlotSuccess",
                    possibleTypes = listOf("NGPProgress_SaveSlotSuccess")
            ).selections(
                    selections = __slot
            ).build(),
            CompiledFragment.Builder(
                    typeCondition = "NGPProgress_ValidationError",
                    possibleTypes = listOf("NGPProgress_ValidationError")
            ).selections(
                    selections = __description
            ).build()
        )

    /**
     * The variable names differ from the input fields they fill: slotClientId reads $slotName,
     * currentSnapshotId reads $snapShotId, crc32 reads $crc, and the nested data object's
     * base64Data reads $base64Data. The operation must declare all four with exactly these
     * spellings. The field type has no notNull, so the outcome may be null.
     */
    private val __saveSlot =
        listOf<CompiledSelection>(
            CompiledField.Builder(name = "ngpProgress_saveSlot", type = NgpProgressSaveSlotOutcomeTypeAlias.JSONException.AuthFailureError)
                .arguments(
                    listOf<com.apollographql.apollo3.api.CompiledArgument>(
                        CompiledArgument(
                            name = "data",
                            value = mapOf<String, Any>(
                                "slotClientId" to CompiledVariable("slotName"),
                                "currentSnapshotId" to CompiledVariable("snapShotId"),
                                "crc32" to CompiledVariable("crc"),
                                "data" to mapOf<String, Any>(
                                    "base64Data" to CompiledVariable("base64Data")
                                )
                            )
                        )
                    )
                )
                .selections(
                    selections = __saveSlotResult
                ).build()
        )

    @JvmStatic
    @get:JvmName("ParseError")
    public val selections: List<CompiledSelection> = __saveSlot
}
