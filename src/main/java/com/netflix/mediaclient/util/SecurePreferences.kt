/*
 * Stores strings in an encrypted SharedPreferences file whose key comes from MasterKeys, creating
 * the key and the file only on the first get or put, so constructing the class does no keystore or
 * disk work.
 */
package com.netflix.mediaclient.util

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys

/**
 * Encapsulate instance management in one place.
 *
 * The encrypted preferences are created lazily on first use.
 */
class SecurePreferences constructor(private val context: Context) {
    private val prefs: SharedPreferences by lazy {
        val masterKey = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
        EncryptedSharedPreferences.create(
            PREFS_FILE_NAME,
            masterKey,
            context,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

    fun getString(key: String): String? = prefs.getString(key, null)

    /**
     * apply() updates memory at once and writes to disk in the background, so a following
     * getString already sees the value.
     */
    fun putString(key: String, value: String) = prefs.edit().putString(key, value).apply()

    companion object {
        private const val PREFS_FILE_NAME = "nfgsdk_encrypted_shared_prefs"
    }
}
