// Stand-in for the Volley fork's NoConnectionError: no connection could be made.
package com.netflix.android.volley;

public class NoConnectionError extends VolleyError {
    public NoConnectionError(Throwable cause) {
        super(cause);
    }
}
