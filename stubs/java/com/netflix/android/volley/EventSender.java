// Stand-in for the Volley fork's NetworkDispatcher: a worker thread that runs queued requests.
package com.netflix.android.volley;

import java.util.concurrent.BlockingQueue;

public class EventSender extends Thread implements eventAdded {
    private final BlockingQueue<Request<?>> queue;
    private final send network;
    private final Logger delivery;
    private volatile boolean quit;

    /**
     * The cache argument is dropped here, so responses are never written to a cache, unlike
     * Volley's NetworkDispatcher, which stores cacheable responses.
     */
    public EventSender(BlockingQueue<Request<?>> queue, send network, JSONException cache, Logger delivery, String name) {
        super(name);
        this.queue = queue;
        this.network = network;
        this.delivery = delivery;
    }

    @Override
    public void quit() {
        quit = true;
        interrupt();
    }

    @Override
    public void run() {
        while (true) {
            Request<?> request;
            try {
                request = queue.take();
            } catch (InterruptedException e) {
                if (quit) {
                    return;
                }
                continue;
            }
            if (!request.isCanceled()) {
                dispatch(request);
            }
        }
    }

    private <T> void dispatch(Request<T> request) {
        try {
            T parsed = request.parseNetworkResponse(network.AuthFailureError(request));
            delivery.postResponse(request, parsed);
        } catch (VolleyError e) {
            delivery.postError(request, e);
        } catch (RuntimeException e) {
            delivery.postError(request, new VolleyError(e));
        }
    }
}
