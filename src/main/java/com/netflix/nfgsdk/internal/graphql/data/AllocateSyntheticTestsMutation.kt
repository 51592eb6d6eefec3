/*
 * Describes one GraphQL mutation for the Apollo runtime. The constructor's appData is written out
 * as the appData variable. The document text asks allocateSyntheticTests for a list of testId and
 * cell pairs, and adapter() reads the response into Data holding AllocateSyntheticTest entries.
 * rootField() supplies the compiled selections for that response, while name() and id() label the
 * operation. Equality and hashing of the mutation depend only on appData.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.b.AddedMultipleContexs
import com.netflix.nfgsdk.internal.graphql.data.b.MutationTypeAlias

/**
 * Mutation for allocating synthetic tests for the given app data
 */
class AllocateSyntheticTestsMutation(val appData: AddedMultipleContexs) : Mutation<AllocateSyntheticTestsMutation.Data> {

    /**
     * Response root; allocateSyntheticTests may be null, and equals keeps a null list distinct
     * from an empty one, while hashCode gives 0 for null.
     */
    class Data(val allocateSyntheticTests: List<AllocateSyntheticTest>?) : Mutation.Data {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false

            if (allocateSyntheticTests != other.allocateSyntheticTests) return false

            return true
        }

        override fun hashCode(): Int {
            return allocateSyntheticTests?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "Data(allocateSyntheticTests=$allocateSyntheticTests)"
        }
    }
    /**
     * Writes the name and value of the single variable; the name must match $appData in document()
     * so the server can bind the payload.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("appData")
        com.netflix.nfgsdk.internal.graphql.data.b.a.SyntheticAllocationPayloadInputAdapter.NetworkError.obj().toJson(writer, customScalarAdapters, appData)
    }
    override fun adapter(): Adapter<Data> {
        return com.netflix.nfgsdk.internal.graphql.data.e.AllocateSyntheticTestsAdapters.AllocateSyntheticTests.obj()
    }
    /**
     * Builds a root field named data carrying the mutation's selection set, which the Apollo
     * runtime uses to walk the response structure.
     */
    override fun rootField(): CompiledField {
        return CompiledField.Builder(
            name = "data",
            type = MutationTypeAlias.AuthFailureError.ParseError
        ).selections(
            com.netflix.nfgsdk.internal.graphql.data.a.AllocateSyntheticTestsSelections.selections
        ).build()
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AllocateSyntheticTestsMutation) return false

        if (appData != other.appData) return false

        return true
    }

    override fun hashCode(): Int {
        return appData.hashCode()
    }

    /**
     * The variable is declared non-null as SyntheticAllocationPayload! and passed as the payload
     * argument; the selected testId and cell are exactly the fields AllocateSyntheticTest holds.
     */
    override fun document(): String {
        return "mutation AllocateSyntheticTests(\$appData: SyntheticAllocationPayload!) { allocateSyntheticTests(payload: \$appData) { testId cell } }"
    }

    override fun name(): String {
        return "AllocateSyntheticTests"
    }

    /**
     * Fixed identifier that Apollo can send in place of the document text, so the server must
     * recognise it as this exact document.
     */
    override fun id(): String {
        return "ed94fb2a43d728cd0a2b463bf28e584825fa2c55d4aa4a619489edf283f45ffb"
    }

    override fun toString(): String {
        return "AllocateSyntheticTestsMutation(appData=$appData)"
    }

    /**
     * One allocated test with two non-null Int fields. hashCode folds them as 31 * testId + cell,
     * so testId 2 and cell 3 give 65.
     */
    class AllocateSyntheticTest(val testId: Int, val cell: Int) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AllocateSyntheticTest) return false

            if (testId != other.testId) return false
            if (cell != other.cell) return false

            return true
        }

        override fun hashCode(): Int {
            var result = testId
            result = 31 * result + cell
            return result
        }

        override fun toString(): String {
            return "AllocateSyntheticTest(testId=$testId, cell=$cell)"
        }
    }


    companion object
}
