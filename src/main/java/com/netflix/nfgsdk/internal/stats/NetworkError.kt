package com.netflix.nfgsdk.internal.stats

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.netflix.android.api.stats.StatsStatus

/** The stats network thread's handler; what a posted task throws goes to the [JSONException] sink. */
class NetworkError(looper: Looper, private val sink: JSONException) : Handler(looper) {
    interface JSONException {
        fun NoConnectionError(errorStatus: StatsStatus, e: java.lang.Exception)
    }

    override fun dispatchMessage(msg: Message) {
        try {
            super.dispatchMessage(msg)
        } catch (e: Exception) {
            sink.NoConnectionError(StatsStatus.ERROR_INTERNAL, e)
        }
    }
}
