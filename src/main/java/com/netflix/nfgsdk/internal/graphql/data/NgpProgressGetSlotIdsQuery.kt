/*
 * Defines an Apollo query that lists every progress slot with its client id and the id of its
 * current snapshot. It takes no variables. The reply is parsed by
 * EventSenderAdapters.AuthFailureErrorAdapter into Data, where the slot list, each slotClientId
 * and each currentSnapshot are non-null types.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.b.TestAllocations

class NgpProgressGetSlotIdsQuery(
) : Query<NgpProgressGetSlotIdsQuery.Data> {

    data class Data(
        val ngpProgress_slots: List<NgpProgress_slot>,
    ) : Query.Data

    data class NgpProgress_slot(
        val slotClientId: String,
        val currentSnapshot: CurrentSnapshot,
    )

    data class CurrentSnapshot(
        val id: String,
    )

    override fun name(): String = "NgpProgressGetSlotIds"

    override fun document(): String =
            "query NgpProgressGetSlotIds { ngpProgress_slots { slotClientId currentSnapshot { id } } }"

    /**
     * The operation id is tied to the document text and must be regenerated with it.
     */
    override fun id(): String = "a0a7ce45a6819bfa80189e8bd148a258da1f053a3dd9bb85814fe54905fbd5da"

    /**
     * Left empty because the document declares no variables; any variable added to the query also
     * needs its writer calls here.
     */
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) {
    }

    override fun adapter(): Adapter<Data> =
            com.netflix.nfgsdk.internal.graphql.data.e.EventSenderAdapters.AuthFailureErrorAdapter.obj()

    /**
     * The selections in ProgressSlotsSelections must mirror the fields in document().
     */
    override fun rootField(): CompiledField =
            CompiledField.Builder(
                name = "data",
                type = TestAllocations.type
            ).selections(
                selections = com.netflix.nfgsdk.internal.graphql.data.a.ProgressSlotsSelections.selections
            ).build()

    companion object
}
