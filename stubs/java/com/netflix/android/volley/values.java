// Stand-in for the Volley fork's ExecutorDelivery: delivers through a Handler's thread.
package com.netflix.android.volley;

import android.os.Handler;

public class values implements Logger {
    private final Handler handler;

    public values(Handler handler) {
        this.handler = handler;
    }

    @Override
    public <T> void postResponse(final Request<T> request, final T response) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // A canceled request is dropped silently; Volley's ExecutorDelivery also calls the
                // request's finish, which this stub has no counterpart for.
                if (!request.isCanceled()) {
                    request.deliverResponse(response);
                }
            }
        });
    }

    @Override
    public void postError(final Request<?> request, final VolleyError error) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!request.isCanceled()) {
                    request.deliverError(error);
                }
            }
        });
    }
}
