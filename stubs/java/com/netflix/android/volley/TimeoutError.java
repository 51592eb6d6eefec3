// Stand-in for the Volley fork's TimeoutError: the connection or the read timed out.
package com.netflix.android.volley;

public class TimeoutError extends VolleyError {
    public TimeoutError(Throwable cause) {
        super(cause);
    }
}
