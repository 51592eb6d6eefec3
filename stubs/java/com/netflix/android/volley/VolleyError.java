// Stand-in for the Volley fork's VolleyError: base of the request errors.
package com.netflix.android.volley;

public class VolleyError extends Exception {
    public final com.netflix.msl.client.j.NetworkResponse networkResponse;

    public VolleyError(String message) {
        super(message);
        networkResponse = null;
    }

    public VolleyError(Throwable cause) {
        super(cause);
        networkResponse = null;
    }

    public VolleyError(com.netflix.msl.client.j.NetworkResponse response) {
        // Volley sets no message here; this stub gives "HTTP " plus the status.
        super(response == null ? null : "HTTP " + response.getStatusCode());
        networkResponse = response;
    }
}
