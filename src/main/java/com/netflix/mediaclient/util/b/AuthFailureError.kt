package com.netflix.mediaclient.util.b

import android.content.Context
import java.io.File

/** The app's cached files. */
object AuthFailureError {
    /**
     * Deletes the cached files (the named folder in the app's cache directory, or all of it when
     * null), so nothing cached from one API stack is served after a switch to another.
     */
    @JvmStatic
    fun JSONException(context: Context, folder: String?) {
        val dir = if (folder == null) context.cacheDir else File(context.cacheDir, folder)
        dir.listFiles()?.forEach { it.deleteRecursively() }
    }
}
