// Stand-in for the Volley fork's RequestQueue: a queue served by a fixed number of dispatcher threads.
package com.netflix.android.volley;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class ExtLogger {
    private final BlockingQueue<Request<?>> queue = new LinkedBlockingQueue<>();
    private final List<eventAdded> dispatchers = new ArrayList<>();
    private final JSONException cache;
    private final send network;
    private final int threads;
    private final Logger delivery;
    private final String name;
    private final com.netflix.d.NoConnectionError dispatcherFactory;

    public ExtLogger(JSONException cache, send network, int threads, Logger delivery, String name, com.netflix.d.NoConnectionError dispatcherFactory) {
        this.cache = cache;
        this.network = network;
        this.threads = threads;
        this.delivery = delivery;
        this.name = name;
        this.dispatcherFactory = dispatcherFactory;
    }

    public synchronized void start() {
        stop();
        for (int i = 0; i < threads; i++) {
            eventAdded dispatcher = dispatcherFactory.createEventSender(queue, network, cache, delivery, name);
            dispatchers.add(dispatcher);
            dispatcher.start();
        }
    }

    public synchronized void stop() {
        for (eventAdded dispatcher : dispatchers) {
            dispatcher.quit();
        }
        dispatchers.clear();
    }

    /**
     * Requests go straight onto the network queue with no cache triage or sequence number, unlike
     * Volley's RequestQueue; start also runs no cache dispatcher.
     */
    public <T> Request<T> add(Request<T> request) {
        queue.add(request);
        return request;
    }
}
