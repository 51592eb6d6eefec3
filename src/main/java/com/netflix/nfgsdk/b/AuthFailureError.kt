package com.netflix.nfgsdk.b

import com.netflix.mediaclient.ui.UiVisibilityManager
import java.util.concurrent.CopyOnWriteArraySet

/** The Netflix UI's visibility, for the platform's agents. */
class AuthFailureError {
    interface JSONException {
        /** The Netflix UI became visible. */
        fun NetworkError()

        /** The Netflix UI was hidden. */
        fun JSONException()
    }

    private val listeners = CopyOnWriteArraySet<JSONException>()

    init {
        UiVisibilityManager.registerUiVisibilityChangeListener { visible ->
            listeners.forEach { if (visible) it.NetworkError() else it.JSONException() }
        }
    }

    fun NetworkError(listener: JSONException) {
        listeners.add(listener)
    }

    /** True while the Netflix UI is visible. */
    fun ParseError(): Boolean = UiVisibilityManager.isUiVisible
}
