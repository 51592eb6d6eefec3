// Stand-in for the Volley fork's AuthFailureError: the server refused the credentials (401/403).
package com.netflix.android.volley;

public class AuthFailureError extends VolleyError {
    public AuthFailureError(com.netflix.msl.client.j.NetworkResponse response) {
        super(response);
    }
}
