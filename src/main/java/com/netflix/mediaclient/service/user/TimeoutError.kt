package com.netflix.mediaclient.service.user

import android.content.Context
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.ParseError
import com.netflix.nfgsdk.internal.storage.NgpStoreApi

/** The SSO token in the shared store. */
class TimeoutError(private val context: Context, private val repository: ParseError) {
    /** Deletes the SSO token: the store keeps a blob without one. */
    fun NoConnectionError(reason: String) {
        Log.NetworkError("nf_ssoTokenManager", "deleteSsoToken $reason")
        repository.ParseError().writeSsoStore(
            NgpStoreApi.NgpSsoStoreBlob().apply {
                creationTimeInMs = System.currentTimeMillis()
                writer = context.packageName
            }
        )
    }
}
