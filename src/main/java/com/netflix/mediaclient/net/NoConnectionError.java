/*
 * Supplies the dispatchers created for request queues. Each call logs the dispatcher name and
 * builds an EventSender over the given queue, delivery, cache and logger.
 */
package com.netflix.mediaclient.net;

import com.netflix.android.volley.EventSender;
import com.netflix.android.volley.Logger;
import com.netflix.android.volley.Request;
import com.netflix.android.volley.eventAdded;
import com.netflix.android.volley.send;
import com.netflix.mediaclient.Log;

import java.util.concurrent.BlockingQueue;

public final class NoConnectionError extends com.netflix.d.NoConnectionError {
    private static final String TAG = "nf_network";

    @Override
    public final eventAdded createEventSender(BlockingQueue<Request<?>> queue, send delivery, com.netflix.android.volley.JSONException cache, Logger logger, String name) {
        Log.JSONException(TAG, "creating NetworkDispatcher thread for %s", name);
        return new EventSender(queue, delivery, cache, logger, name);
    }
}
