/*
 * Wraps the request execution inherited from the volley NoConnectionError base with hooks.
 * AuthFailureError(request) calls NoConnectionError before the request and ParseError with the
 * response after success. On a VolleyError it calls NetworkError with the error and then rethrows.
 * Header maps given to ParseError are routed to JSONException, which does nothing by default.
 * Subclasses supply the hook bodies, and the entry methods are final, so this order cannot be
 * bypassed.
 */
package com.netflix.mediaclient.service.d;

import android.content.Context;

import com.netflix.android.volley.Request;
import com.netflix.android.volley.VolleyError;

import java.util.Map;

public abstract class BaseRequestCallback extends com.netflix.android.volley.e.NoConnectionError implements valueOf {
    public BaseRequestCallback(Context context, com.netflix.android.volley.e.AuthFailureError requestQueue) {
        super(requestQueue);
        context.getApplicationContext();
    }

    @Override
    public final com.netflix.msl.client.j.NetworkResponse AuthFailureError(Request<?> request) throws VolleyError {
        return performWithCallbacks(request);
    }

    /**
     * The before-hook runs even when the request then fails. It is followed by ParseError on
     * success or by NetworkError on a VolleyError. Exceptions other than VolleyError skip the
     * error hook.
     */
    private com.netflix.msl.client.j.NetworkResponse performWithCallbacks(Request<?> request) throws VolleyError {
        try {
            NoConnectionError(request);
            com.netflix.msl.client.j.NetworkResponse response = super.AuthFailureError(request);
            ParseError(request, response);
            return response;
        } catch (VolleyError e) {
            NetworkError(request, e);
            // Rethrown so the caller still sees the failure; the hook only observes it.
            throw e;
        }
    }

    @Override
    public final void ParseError(Request request, Map<String, String> map) {
        JSONException(request, map);
    }

    @Override
    public void JSONException(Request<?> request, Map<String, String> map) {}
}
