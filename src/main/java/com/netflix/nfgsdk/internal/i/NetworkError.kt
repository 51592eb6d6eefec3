package com.netflix.nfgsdk.internal.i

import com.netflix.cl.Logger
import com.netflix.cl.model.context.TestAllocations
import com.netflix.nfgsdk.internal.graphql.data.AllocateSyntheticTestsMutation
import org.json.JSONObject

/**
 * Logger for logging allocation results.
 */
internal object NetworkError {
    /**
     * Log all new contexts pulled from allocation cell assignments.
     */
    fun NoConnectionError(allocations: List<AllocateSyntheticTestsMutation.AllocateSyntheticTest>) {
        // Keys are the string form of JSONException(). On duplicate keys the last entry wins, and
        // an empty list still adds an empty context.
        Logger.addContext(
            TestAllocations(
                JSONObject(
                    allocations.associate {
                        "${it.testId}" to it.cell
                    },
                ),
            ),
        )
    }
}
