/*
 * Starts agents on the main looper in dependency order: the initializer names the first agents,
 * each agent that succeeds unlocks its dependents, and the first failure or the final success
 * becomes the single result. Platform listeners and per-agent listeners wait until that result
 * exists, and then each is told once. State changes run inside posts to the main handler, except
 * adding a platform listener.
 */
package com.netflix.mediaclient.service

import android.os.Handler
import android.os.Looper
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Starts the agents in the order of their dependencies, on the main thread. When every agent is
 * ready the platform listeners get the user agent; when one fails they get its status.
 */
class NetflixPlatform(
    clientContext: PlatformClientContext,
    private val agents: List<AuthFailureError>,
) : ServiceManager {
    private val handler = Handler(Looper.getMainLooper())
    private val store = NgpStoreApi(clientContext.ParseError())
    private val appState = com.netflix.mediaclient.android.app.NetworkError()
    private val uiEvents = com.netflix.nfgsdk.b.AuthFailureError()
    private val initializer = NoConnectionError(agents, emptyList())
    private val listeners = CopyOnWriteArrayList<valueOf>()
    private val agentListeners = mutableListOf<Pair<Class<*>, AgentReadyListener<*>>>()
    private var started = false
    @Volatile
    private var result: values? = null

    private val repository = object : ParseError {
        // Returns the first agent that is an instance of the class, so a superclass or interface
        // also matches; null when none does.
        override fun <T> AuthFailureError(agentClass: Class<T>): T? =
            agents.firstOrNull { agentClass.isInstance(it) }?.let { agentClass.cast(it) }

        override fun ParseError(): NgpStoreApi = store

        override fun JSONException(): com.netflix.mediaclient.android.app.NetworkError = appState

        override fun NoConnectionError(): com.netflix.nfgsdk.b.AuthFailureError = uiEvents

        override fun AuthFailureError(): Handler = handler
    }

    init {
        values.AuthFailureError(clientContext)
        initializer.ParseError()
        // Every agent gets the repository here, before any agent starts, so it can look up its
        // peers from the start.
        agents.forEach { it.NetworkError(repository) }
    }

    fun ParseError(): ParseError = repository

    /** A listener added after the start hears the result that is already known before this returns. */
    fun NoConnectionError(listener: valueOf) {
        val known = result
        if (known != null) {
            tell(listener, known)
        } else {
            listeners.add(listener)
            // Covers a result that is set after the read above but before the add: the posted
            // report then picks up this listener.
            handler.post { result?.let(::report) }
        }
    }

    /**
     * Starts the agents once. Each listener hears the result once; a later call reports it to the
     * listeners added since.
     */
    fun JSONException() {
        handler.post {
            if (!started) {
                started = true
                // Only the agents the initializer returns are started here; the rest start from
                // onAgentDone once their dependencies are ready.
                initializer.JSONException().forEach { start(it as AuthFailureError) }
            } else {
                result?.let(::report)
            }
        }
    }

    private fun start(agent: AuthFailureError) {
        Log.NetworkError(TAG, "init agent " + agent.AuthFailureError())
        agent.NoConnectionError(object : NetworkError {
            override fun AuthFailureError(agent: Agent, status: Status) {
                // Completion is posted back to the main handler, so an agent may finish on any
                // thread.
                handler.post { onAgentDone(agent, status) }
            }
        })
    }

    private fun onAgentDone(agent: Agent, status: Status) {
        // Ignores completions after the result is fixed, for example from an agent that finishes
        // after another one has already failed.
        if (result != null) return
        if (status.ParseError()) {
            Log.JSONException(TAG, "agent " + agent.AuthFailureError() + " failed " + status)
            finish(values(status, agent))
            return
        }
        // Starts only dependents that are not yet ready and whose named dependencies are all
        // ready; byName throws if a name matches no agent.
        initializer.NetworkError(agent.AuthFailureError())
            .filter { dependent -> !dependent.valueOf() && dependent.JSONException().all { byName(it).valueOf() } }
            .forEach { start(it as AuthFailureError) }
        if (initializer.NetworkError()) {
            finish(values(status, null))
        }
    }

    private fun byName(name: String): Agent = agents.first { it.AuthFailureError() == name }

    @Suppress("UNCHECKED_CAST")
    private fun finish(initResult: values) {
        result = initResult
        report(initResult)
        agentListeners.forEach { (agentClass, listener) -> deliver(agentClass as Class<Agent>, listener) }
        agentListeners.clear()
    }

    private fun report(initResult: values) {
        // Removing a listener before telling it means it is told at most once, even if reports
        // overlap, and the copy-on-write list allows removal during iteration.
        listeners.forEach { if (listeners.remove(it)) tell(it, initResult) }
    }

    private fun tell(listener: valueOf, initResult: values) {
        val status = initResult.NoConnectionError
        // On success the user agent is looked up by class and must exist, otherwise this throws.
        if (status.AuthFailureError()) listener.NoConnectionError(repository.AuthFailureError(UserAgent::class.java)!!) else listener.ParseError(status)
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T : Agent> deliver(agentClass: Class<T>, listener: AgentReadyListener<*>) {
        val agent = repository.AuthFailureError(agentClass)
        // The agent must be present and ready; a failed or unknown agent gets onFailed.
        if (agent != null && agent.valueOf()) {
            (listener as AgentReadyListener<T>).onReady(agent)
        } else {
            listener.onFailed()
        }
    }

    override fun <T : Agent> registerCallback(agentClass: Class<T>, listener: AgentReadyListener<T>) {
        handler.post {
            // Checked on the main handler, the only place the result is set, so each registration
            // is either served now or queued for finish.
            if (result != null) {
                deliver(agentClass, listener)
            } else {
                agentListeners.add(agentClass to listener)
            }
        }
    }

    private companion object {
        const val TAG = "nf_platform"
    }
}
