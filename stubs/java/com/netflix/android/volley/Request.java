// Stand-in for the Volley fork's Request: one HTTP request whose response is parsed and delivered.
package com.netflix.android.volley;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;

public abstract class Request<T> {
    private final String url;
    private final Map<String, String> headers = new HashMap<>();
    private volatile boolean canceled;

    public Request(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public Map<String, String> send() throws AuthFailureError {
        return headers;
    }

    public byte[] getBody() throws AuthFailureError {
        return null;
    }

    public String getBodyContentType() {
        return "application/json; charset=UTF-8";
    }

    /**
     * Fixed at 10000 ms in this stub; Volley takes the timeout from the request's retry policy,
     * whose default is 2500 ms.
     */
    public int getTimeoutMs() {
        return 10000;
    }

    public void NetworkError(HttpURLConnection connection) {
    }

    public void Request$ResourceLocationType() {
        canceled = true;
    }

    public boolean isCanceled() {
        return canceled;
    }

    protected abstract T parseNetworkResponse(com.netflix.msl.client.j.NetworkResponse response) throws VolleyError;

    protected abstract void deliverResponse(T response);

    public abstract void deliverError(VolleyError error);
}
