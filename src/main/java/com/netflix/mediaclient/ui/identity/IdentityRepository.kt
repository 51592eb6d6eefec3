/*
 * Gives the handle screen the profile list and the active profile through a callback. Checking and
 * setting a handle are suspend calls, and IdentityFragment compares their results' status against
 * NoConnectionError.Ok.
 */
package com.netflix.mediaclient.ui.identity

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.internal.playeridentity.network.CheckHandleAvailabilityRequest
import com.netflix.nfgsdk.internal.playeridentity.network.SetHandleRequest

/** The profiles and the player handle, for the handle screen. */
internal interface IdentityRepository {
    fun getProfilesList(onResponse: (status: Status, profilesList: List<UserProfile>, activeProfile: UserProfile?) -> Unit)

    suspend fun checkHandleAvailability(handle: String): CheckHandleAvailabilityRequest.Result

    suspend fun setHandle(handle: String): SetHandleRequest.Result
}
