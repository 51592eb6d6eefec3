// Stand-in for the Volley fork's ServerError: the server answered with an error status.
package com.netflix.android.volley;

public class ServerError extends VolleyError {
    public ServerError(com.netflix.msl.client.j.NetworkResponse response) {
        super(response);
    }
}
