/*
 * Reads and writes one private SharedPreferences file through static methods keyed by
 * caller-supplied strings. Every write goes through edit, which commits synchronously and returns
 * whether the commit succeeded. Reads go straight to the file and fall back to a default the
 * caller passes in.
 */
package com.netflix.mediaclient.util

import android.content.Context
import android.content.SharedPreferences

/** The SDK's own shared preferences. */
object removeExclusiveContext {
    private const val PREFS_NAME = "nfgsdk_prefs"

    /**
     * Called on every access; nothing is cached here, so each call looks the file up again from
     * the given context.
     */
    private fun prefs(context: Context): SharedPreferences =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /**
     * apply runs the change lambda on a fresh editor, and commit then writes it before returning;
     * false means the write failed.
     */
    private fun edit(context: Context, change: SharedPreferences.Editor.() -> Unit): Boolean =
        prefs(context).edit().apply(change).commit()

    /** Stores the string; null removes the key. */
    @JvmStatic
    fun AuthFailureError(context: Context, key: String, value: String?): Boolean =
        edit(context) { if (value == null) remove(key) else putString(key, value) }

    @JvmStatic
    fun AuthFailureError(context: Context, key: String, value: Long): Boolean = edit(context) { putLong(key, value) }

    /**
     * A key that is absent reads as false.
     */
    @JvmStatic
    fun AuthFailureError(context: Context, key: String): Boolean = prefs(context).getBoolean(key, false)

    @JvmStatic
    fun JSONException(context: Context, key: String, value: Int): Boolean = edit(context) { putInt(key, value) }

    /**
     * Delegates to the String setter, so a null value removes the key.
     */
    @JvmStatic
    fun JSONException(context: Context, key: String, value: String?): Boolean = AuthFailureError(context, key, value)

    @JvmStatic
    fun NetworkError(context: Context, key: String, defaultValue: String?): String? = prefs(context).getString(key, defaultValue)

    @JvmStatic
    fun NetworkError(context: Context, key: String, defaultValue: Int): Int = prefs(context).getInt(key, defaultValue)

    /** Removes the key. */
    @JvmStatic
    fun NetworkError(context: Context, key: String): Boolean = edit(context) { remove(key) }

    @JvmStatic
    fun ParseError(context: Context, key: String, defaultValue: Long): Long = prefs(context).getLong(key, defaultValue)

    /** Makes the written values last: every write here is already committed, so nothing is pending. */
    @JvmStatic
    fun NoConnectionError(context: Context) {
    }
}
