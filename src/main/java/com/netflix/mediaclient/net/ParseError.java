/*
 * Default implementation of the network factory interface. It returns plain URL connections, an
 * ExtLogger that delivers through the main looper, and AuthFailureError connection wrappers,
 * building fresh objects on every call.
 */
package com.netflix.mediaclient.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.netflix.android.volley.ExtLogger;
import com.netflix.android.volley.send;
import com.netflix.android.volley.values;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public final class ParseError implements NetworkError {
    private final Context context;

    public ParseError(Context context) {
        this.context = context;
    }

    @Override
    public final HttpURLConnection NetworkError(URL url) throws IOException {
        // The cast is unchecked, so a URL whose connection is not HTTP, such as a file URL, throws
        // ClassCastException.
        return (HttpURLConnection) url.openConnection();
    }

    @Override
    public final ExtLogger NoConnectionError(com.netflix.android.volley.JSONException cache, send delivery, String name) {
        // Each call builds a new values wrapper around a Handler for the main thread's Looper and
        // a new dispatcher factory.
        return new ExtLogger(cache, delivery, 4, new values(new Handler(Looper.getMainLooper())), name, new NoConnectionError());
    }

    @Override
    public final com.netflix.msl.client.b.NetworkError AuthFailureError(String url, Map<String, String> headers, Object tag) throws IOException {
        return new AuthFailureError(url, headers, tag);
    }
}
