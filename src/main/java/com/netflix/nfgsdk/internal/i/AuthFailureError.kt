/*
 * Requests synthetic test allocations through a GraphQL mutation and hands any returned list to
 * allocationLogger. doSyntheticAllocation runs on the IO dispatcher and builds the mutation input,
 * one field of which comes from resolveAppVersionState. It catches and logs any exception rather
 * than throwing it. resolveAppVersionState reads three time providers and then records the current
 * update time, so each call is classified against the value saved by the previous call.
 */
package com.netflix.nfgsdk.internal.i

import android.content.Context
import android.os.Build
import com.apollographql.apollo3.api.Optional
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.AuthFailureError as AppInfoUtils
import com.netflix.mediaclient.util.removeExclusiveContext
import com.netflix.nfgsdk.internal.graphql.c.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.AllocateSyntheticTestsMutation
import com.netflix.nfgsdk.internal.graphql.data.b.AddedMultipleContexs
import com.netflix.nfgsdk.internal.graphql.data.b.AppVersionState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The logger and all three time sources have defaults but can be replaced, for example with fixed
 * values.
 */
internal class AuthFailureError(
    private val context: Context,
    private val graphQLRepository: GraphQLClient,
    private val allocationLogger: (List<AllocateSyntheticTestsMutation.AllocateSyntheticTest>) -> Unit = NetworkError::NoConnectionError,
    private val appInstallTimeProvider: () -> Long = { AppInfoUtils.JSONException(context) },
    private val appUpdateTimeProvider: () -> Long = { AppInfoUtils.NetworkError(context) },
    private val lastAppUpdateTimeProvider: () -> Long = { removeExclusiveContext.ParseError(context, LAST_APP_UPDATE_TIME, 0L) }
) {

    suspend fun doSyntheticAllocation() = withContext(Dispatchers.IO) {
        try {
            Log.NetworkError(TAG, "Starting synthetic allocation.")

            val data = AddedMultipleContexs(
                Optional.Present(AppInfoUtils.AuthFailureError(context)),
                Optional.Present(resolveAppVersionState()),
                Optional.Present(Build.VERSION.RELEASE),
                Optional.Present(AppInfoUtils.NoConnectionError()),
            )

            // dataAssertNoErrors throws when the response has errors or no data, which sends
            // control to the catch block.
            val syntheticAllocationResponse = graphQLRepository
                .mutate(AllocateSyntheticTestsMutation(data))
                .dataAssertNoErrors

            // The logger runs only when the allocation list is non-null.
            syntheticAllocationResponse.allocateSyntheticTests?.also(allocationLogger)

            Log.NetworkError(TAG, "Synthetic Allocations Fetch - End")
        } catch (exception: Exception) {
            Log.NetworkError(TAG, "Failed to fetch Synthetic Allocations.", exception)
        }
    }

    // Stores the current update time, then classifies this launch against the previously stored one.
    private fun resolveAppVersionState(): AppVersionState {
        val packageInstallTime = appInstallTimeProvider()
        val packageUpdateTime = appUpdateTimeProvider()
        // This is read before the write below, so the comparison sees the value saved by the
        // previous call.
        val sharedPrefsLastUpdateTime = lastAppUpdateTimeProvider()

        removeExclusiveContext.AuthFailureError(context, LAST_APP_UPDATE_TIME, packageUpdateTime)

        // For example, install and update both 1000 with stored 0 gives NEW_INSTALL. Update 2000
        // with stored 1000 gives APP_UPDATED. The next call, with 2000 now stored, gives NORMAL.
        return if (packageUpdateTime == packageInstallTime && sharedPrefsLastUpdateTime <= 0L) {
            AppVersionState.NEW_INSTALL
        } else if (packageUpdateTime > sharedPrefsLastUpdateTime) {
            AppVersionState.APP_UPDATED
        } else {
            AppVersionState.NORMAL
        }
    }

    companion object {
        private const val TAG = "DoSyntheticAllocation"
        private const val LAST_APP_UPDATE_TIME = "last_app_update_time"
    }
}
