package com.netflix.d

import android.content.Context

/**
 * Process-wide holder of the [com.netflix.d.a.JSONException] delegate.
 */
class AuthFailureError  private constructor(context: Context) {
    companion object {
        /**
         * The single instance of the AuthFailureError.
         */
        @Volatile
        private var instance: AuthFailureError? = null

        /**
         * Only the first context ever passed is used to build the instance. Later calls return
         * that instance and ignore their own context argument.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): AuthFailureError =
            instance ?: synchronized(this) {
                // A second null check inside the lock stops two threads that both saw null from
                // each creating an instance.
                instance ?: AuthFailureError(context).also { instance = it }
            }
    }

    /**
     * The delegate object created for the given context.
     */
    val delegate: com.netflix.d.a.JSONException = com.netflix.d.a.JSONException(context)

    /**
     * The service provided by [delegate].
     */
    val service: com.netflix.d.e.ErrorReporter
        get() = delegate.failure

}
