/*
 * Persists three kinds of blob in a private SharedPreferences file, each under the key given by
 * its reader or writer from Stores. A read passes the stored string to the reader and gives the
 * callback the blob only if the callback's isResponseValid accepts it. Writes use apply, so the
 * call returns before the value reaches disk.
 */
package com.netflix.nfgsdk.internal.storage

import android.content.Context
import com.netflix.nfgsdk.internal.storage.cp.Stores

/**
 * The store of device id, SSO token and logout blobs. Each blob is kept as JSON under its store
 * name; a read hands the blob to the callback, or null when it is missing or not valid.
 */
class NgpStoreApi(context: Context) {
    private val prefs = context.getSharedPreferences("ngp_store", Context.MODE_PRIVATE)

    class NgpDeviceIdStoreBlob {
        @JvmField var deviceIdToken: String? = null
        @JvmField var creationTimeInMs: Long = 0
        @JvmField var writer: String? = null
    }

    class NgpSsoStoreBlob {
        @JvmField var ssoToken: String? = null
        @JvmField var creationTimeInMs: Long = 0
        @JvmField var writer: String? = null
    }

    class LogoutStoreBlob {
        @JvmField var creationTimeInMs: Long = 0
        @JvmField var writer: String? = null
    }

    abstract class NetworkError<T> {
        /**
         * Subclasses may override this to reject a non-null blob as well; a rejected blob reaches
         * onNgpStoreReadDone as null.
         */
        open fun isResponseValid(blob: T?): Boolean = blob != null

        abstract fun onNgpStoreReadDone(blob: T?)
    }

    fun readDeviceIdStore(callback: NetworkError<NgpDeviceIdStoreBlob>) = read(Stores.deviceIdReader(callback), callback)

    fun readSsoStore(callback: NetworkError<NgpSsoStoreBlob>) = read(Stores.ssoReader(callback), callback)

    fun readLogoutStore(callback: NetworkError<LogoutStoreBlob>) = read(Stores.logoutReader(callback), callback)

    fun writeDeviceIdStore(blob: NgpDeviceIdStoreBlob) = write(Stores.deviceIdWriter(blob))

    fun writeSsoStore(blob: NgpSsoStoreBlob) = write(Stores.ssoWriter(blob))

    fun writeLogoutStore(blob: LogoutStoreBlob) = write(Stores.logoutWriter(blob))

    @Suppress("UNCHECKED_CAST")
    private fun <T> read(reader: JSONException, callback: NetworkError<T>) {
        // A missing key yields null without calling the reader.
        val blob = prefs.getString(reader.NetworkError(), null)?.let { reader.NetworkError(it) as T? }
        // The callback is called once per read unless the reader throws.
        callback.onNgpStoreReadDone(blob.takeIf { callback.isResponseValid(it) })
    }

    private fun write(writer: AuthFailureError) {
        prefs.edit().putString(writer.NoConnectionError(), writer.json()).apply()
    }
}
