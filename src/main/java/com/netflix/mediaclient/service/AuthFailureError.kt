/*
 * Holds each agent's repository, completion callback and ready flag; the repository must be set
 * before the helper getters are used, and the callback is set just before work starts.
 */
package com.netflix.mediaclient.service

import android.content.Context
import android.os.Handler
import com.netflix.mediaclient.android.app.Status
import com.netflix.nfgsdk.internal.PlatformClientContext

/**
 * Base of the agents. The platform gives each agent the repository, then starts it with
 * NoConnectionError(callback); the agent's eventAdded() does the work and ends with
 * JSONException(status).
 */
abstract class AuthFailureError(
    private val clientContext: PlatformClientContext,
    private val dependencies: List<String>,
) : Agent {
    private var repository: ParseError? = null
    private var callback: NetworkError? = null

    @Volatile
    private var initialized = false

    /**
     * Throws if it is called before the platform hands over the repository.
     */
    open fun a_(): ParseError = repository!!

    fun b_(): Handler = a_().AuthFailureError()

    fun c_(): Context = clientContext.ParseError()

    fun d_(): String = c_().packageName

    override fun NetworkError(): PlatformClientContext = clientContext

    override fun JSONException(): List<String> = dependencies

    override fun valueOf(): Boolean = initialized

    open fun NetworkError(agentRepository: ParseError) {
        repository = agentRepository
    }

    /**
     * The callback is stored before eventAdded runs, so an agent that finishes synchronously still
     * reaches it.
     */
    fun NoConnectionError(callback: NetworkError) {
        this.callback = callback
        eventAdded()
    }

    abstract fun eventAdded()

    open fun AuthFailureError(status: Status) {
        JSONException(status)
    }

    protected fun JSONException(status: Status) {
        // A failed status leaves the agent marked not ready, so platform checks on valueOf() treat
        // it as unavailable.
        initialized = status.AuthFailureError()
        callback?.AuthFailureError(this, status)
    }
}
