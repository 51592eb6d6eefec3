// Stand-in for the Volley fork's Network: performs a request and returns the raw response.
package com.netflix.android.volley;

public interface send {
    com.netflix.msl.client.j.NetworkResponse AuthFailureError(Request<?> request) throws VolleyError;
}
