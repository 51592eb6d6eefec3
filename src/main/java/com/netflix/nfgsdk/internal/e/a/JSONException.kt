package com.netflix.nfgsdk.internal.e.a

import android.content.Context
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.a.Request.ResourceLocationType
import com.netflix.mediaclient.util.AuthFailureError
import com.netflix.mediaclient.util.removeIfExclusiveContext
import com.netflix.mediaclient.util.SecurePreferences
import java.security.SecureRandom

class JSONException(private val context: Context, private val keyName: String) {
  init {
    ResourceLocationType.NoConnectionError(SecurePreferences(context))
  }

  /** Indicates if encryption key exists in the secure store. */
  fun hasStoredKey(): Boolean {
    return removeIfExclusiveContext.NoConnectionError(getKey())
  }

  /** Returns the encryption key from the secure store, generating and storing a new one if absent. */
  fun getDatabaseKey(): CharArray {
    val encodedKey = getKey()

    // A stored key is reused only if it is non-null and passes the check. Otherwise a fresh key is
    // generated and stored under the same name.
    if (encodedKey != null && removeIfExclusiveContext.NoConnectionError(encodedKey)) {
      return encodedKey.toCharArray()
    }

    // Generate a new encryption key.
    val key = ByteArray(SQLCIPHER_KEY_LEN_BYTES)
    // 32 bytes from the platform's strong random source. The instance may block while gathering
    // entropy.
    val secureRandom = SecureRandom.getInstanceStrong()
    secureRandom.nextBytes(key)

    val newEncodedKey = AuthFailureError.JSONException(key)
    // A failed store is only logged. The new key is still returned, so a later call will not find
    // it.
    try {
      ResourceLocationType.NoConnectionError().ParseError(keyName, newEncodedKey)
    } catch (e: Throwable) {
      Log.ParseError(TAG, e, "Failed to load MSL store from secure store")
    }

    return newEncodedKey.toCharArray()
  }

  /** Attempts to retrieve encryption key from the secure store. */
  private fun getKey(): String? {
    // Any read failure is treated as no stored key.
    return try {
      ResourceLocationType.NoConnectionError().ParseError(keyName)
    } catch (e: Throwable) {
      Log.ParseError(TAG, e, "Failed to load MSL store from secure store")
      null
    }
  }

  companion object {
    /** SQLCipher key length in bytes.  */
    private const val SQLCIPHER_KEY_LEN_BYTES = 32
  }
}

/** Logging tag. */
private const val TAG = "nf_cloud_databaseKeyHandler"
