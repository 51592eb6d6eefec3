package com.netflix.nfgsdk.internal.d

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import com.netflix.mediaclient.Log
import org.json.JSONObject

/** Logs events to the app's event log content provider. */
object ParseError {
    /**
     * Logs a client event.
     *
     * @param context the Android [Context].
     * @param name the name of the event.
     * @param eventData the optional data, or null.
     */
    fun logEvent(context: Context, name: String, eventData: JSONObject?) {
        // Any failure, including a missing provider, is logged and swallowed so event logging
        // never throws to callers.
        try {
            Log.NetworkError(TAG, "EventSink logEvent($name, $eventData)")
            // The provider authority is derived from the host app's package name, so events go to
            // that app's own provider.
            val uri = Uri.parse("content://${context.packageName}.provider/eventlog")
            val values = ContentValues()
            values.put("eventName", name)
            values.put("eventData", eventData?.toString())
            val resolver = context.contentResolver
            resolver.insert(uri, values)
        } catch (e: Exception) {
            Log.NetworkError(TAG, "EventSink logEvent($name, $eventData) failed with $e")
        }
    }
}

/** Logging tag. */
private const val TAG = "nf_EventSink"
