/*
 * Keeps one visibility flag and tells each registered listener only when it changes; listeners run
 * on the caller's thread.
 */
package com.netflix.mediaclient.ui

import java.util.concurrent.CopyOnWriteArraySet

/** Whether an SDK screen is showing; listeners hear each change. */
object UiVisibilityManager {
    fun interface UiVisibilityListener {
        fun onUiVisibilityChange(uiVisible: Boolean)
    }

    private val listeners = CopyOnWriteArraySet<UiVisibilityListener>()

    @Volatile
    var isUiVisible = false
        private set

    fun registerUiVisibilityChangeListener(listener: UiVisibilityListener) {
        listeners.add(listener)
    }

    fun setUiVisible(uiVisible: Boolean) {
        // Repeated values notify nobody, e.g. a second SDK screen starting while one is already
        // started.
        if (isUiVisible == uiVisible) return
        isUiVisible = uiVisible
        listeners.forEach { it.onUiVisibilityChange(uiVisible) }
    }
}
