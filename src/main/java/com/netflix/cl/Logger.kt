package com.netflix.cl

import com.netflix.cl.model.Data
import com.netflix.cl.model.context.Context
import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.model.event.session.Session
import com.netflix.cl.model.event.session.SessionEnded
import org.json.JSONArray
import org.json.JSONObject

/**
 * The client logger. Each event is recorded with the time, the ids of the sessions open at that
 * moment and the contexts then set, and kept until a [Sender] takes it in a batch.
 */
object Logger {
    const val BATCH_SIZE = 20

    /** Kotlin callers reach the logger as `Logger.INSTANCE`, as Java ones do. */
    val INSTANCE: Logger
        get() = this

    /**
     * Delivers a batch of recorded events to the server. It is called while the logger is locked,
     * so it hands the batch on and returns.
     */
    fun interface Sender {
        fun send(events: JSONArray)
    }

    private val contexts = LinkedHashMap<Class<out Context>, Context>()
    private val sessions = LinkedHashMap<Long, Session>()
    private val pending = ArrayList<JSONObject>()
    private var sender: Sender? = null
    private var nextId = 1L

    /** Sets a context; it replaces the context of the same class set before. */
    @Synchronized
    fun addContext(context: Context) {
        contexts[context.javaClass] = context
    }

    /** Removes the context if it is still the one set for its class. */
    @Synchronized
    fun removeContext(context: Context) {
        contexts.remove(context.javaClass, context)
    }

    /** Records the start of the session and returns its id, for [endSession]. */
    @Synchronized
    fun startSession(session: Session): Long {
        session.id = nextId++
        sessions[session.id] = session
        record(session)
        return session.id
    }

    /** Records the end of the open session with this id; an unknown id is ignored. */
    @Synchronized
    fun endSession(sessionId: Long?): Boolean {
        val session = sessions.remove(sessionId) ?: return false
        record(SessionEnded(session))
        return true
    }

    @Synchronized
    fun logEvent(event: DiscreteEvent) {
        record(event)
    }

    /**
     * Sets who sends the recorded events; events kept until then go out at once. With no sender
     * the events are kept.
     */
    @Synchronized
    fun setSender(sender: Sender?) {
        this.sender = sender
        flush()
    }

    /** Hands the recorded events to the sender, in batches of at most [BATCH_SIZE]. */
    @Synchronized
    fun flush() {
        val target = sender ?: return
        while (pending.isNotEmpty()) {
            val batch = pending.take(BATCH_SIZE)
            pending.subList(0, batch.size).clear()
            target.send(JSONArray(batch))
        }
    }

    private fun record(data: Data) {
        pending.add(
            JSONObject()
                .put("id", nextId++)
                .put("time", System.currentTimeMillis())
                .put("event", data.toJSONObject())
                .put("sessionIds", JSONArray(sessions.keys))
                .put("contexts", JSONArray(contexts.values.map { it.toJSONObject() }))
        )
        if (pending.size >= BATCH_SIZE) flush()
    }
}
