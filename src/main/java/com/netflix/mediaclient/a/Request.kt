/*
 * Holds one secure-preferences store for the whole process, which must be installed once before
 * anything reads it.
 */
package com.netflix.mediaclient.a

import com.netflix.mediaclient.util.SecurePreferences

class Request {
    /** The SDK's secure key-value store, kept in [SecurePreferences]. */
    class ResourceLocationType private constructor(private val prefs: SecurePreferences) {
        fun ParseError(key: String): String? = prefs.getString(key)

        fun ParseError(key: String, value: String) = prefs.putString(key, value)

        companion object {
            @Volatile
            private var instance: ResourceLocationType? = null

            @JvmStatic
            fun NoConnectionError(prefs: SecurePreferences) {
                // Keeps the first store given; later calls with another store have no effect.
                instance = instance ?: ResourceLocationType(prefs)
            }

            @JvmStatic
            fun NoConnectionError(): ResourceLocationType = instance!!
        }
    }
}
