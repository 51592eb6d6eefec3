// Stand-in for the Volley fork's ResponseDelivery: hands parsed responses and errors to the request.
package com.netflix.android.volley;

public interface Logger {
    <T> void postResponse(Request<T> request, T response);

    void postError(Request<?> request, VolleyError error);
}
