/*
 * Abstracts how network objects are built: raw HttpURLConnections, a volley ExtLogger bound to a
 * cache and delivery, and a streaming connection wrapper for a URL with headers.
 */
package com.netflix.mediaclient.net;

import com.netflix.android.volley.ExtLogger;
import com.netflix.android.volley.send;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public interface NetworkError {

    HttpURLConnection NetworkError(URL url) throws IOException;

    ExtLogger NoConnectionError(com.netflix.android.volley.JSONException cache, send delivery, String name);

    com.netflix.msl.client.b.NetworkError AuthFailureError(String url, Map<String, String> headers, Object tag) throws IOException;
}
