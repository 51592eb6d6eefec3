/*
 * Adds two extensions that unwrap a JSONException, giving the Success value or, on Failure, a
 * caller default or null, plus an open factory class that builds event senders.
 */
package com.netflix.d

import com.netflix.android.volley.EventSender
import com.netflix.android.volley.Logger
import com.netflix.android.volley.Request
import com.netflix.android.volley.eventAdded
import com.netflix.android.volley.send
import java.util.concurrent.BlockingQueue

/**
 * Gets the [JSONException.Success.value] or [default] when [JSONException.Failure].
 */
public fun <A : Any, X : Any> JSONException<A, X>.valueOrDefault(default: A): A {
    return when (this) {
        is JSONException.Success -> this.value
        is JSONException.Failure -> default
    }
}

/**
 * Gets the [JSONException.Success.value] or null when [JSONException.Failure].
 */
public fun <A : Any, X : Any> JSONException<A, X>.valueOrNull(): A? {
    return when (this) {
        is JSONException.Success -> this.value
        is JSONException.Failure -> null
    }
}

public open class NoConnectionError {

    /**
     * Passes each argument, nulls included, straight to the EventSender constructor; since the
     * method is open, a subclass can override it to return another eventAdded.
     */
    public open fun createEventSender(queue: BlockingQueue<Request<*>>?, send: send?, error: com.netflix.android.volley.JSONException?, logger: Logger?, TAG: String?): eventAdded = EventSender(queue, send, error, logger, TAG)
}
